/*
 * A Serializable request for placeOrder on the order service. apiType picks a PlaceOrderApiEnum
 * constant, and the other fields name the app, user, activity, item and credits. Every field
 * starts null. The tests build this request from JSON, giving apiType as the constant's name,
 * which Jackson maps to the enum. They expect the credits to reappear as the order's addCredits
 * (30 sent, 30 read back) and a null consumerId to be refused with code 2005002005.
 */
package cn.com.talrevex.plugin.center.api.request;

import cn.com.talrevex.plugin.center.api.enums.PlaceOrderApiEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * 插件操作成功后下单的请求
 */
public class PlaceOrderRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 对外类型 */
    private PlaceOrderApiEnum apiType;
    /** 应用id */
    private Long appId;
    /** 兑吧用户ID */
    private Long consumerId;
    /** 开发者用户id */
    private String partnerUserId;
    /** 活动id */
    private Long activityId;
    /** 活动类型 */
    private String activityType;
    /** 商品id */
    private Long itemId;
    /** 积分面值 */
    private Long credits;
    /** 过期时间 */
    private Date expirationTime;

    public PlaceOrderApiEnum getApiType() {
        return apiType;
    }

    public void setApiType(PlaceOrderApiEnum apiType) {
        this.apiType = apiType;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    /**
     * The tests set this to the current time. They then find the order with findByExpirationTime
     * over a window from an hour before to an hour after.
     */
    public Date getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(Date expirationTime) {
        this.expirationTime = expirationTime;
    }
}
