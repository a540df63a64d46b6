/*
 * A Serializable request that names an app, a user (by internal id and by the developer's id), an
 * activity and a prize, and is sent to takePrize on the order service. Every field starts null, so
 * a caller fills in only what it has. The order tests expect the prize name to come back as the
 * order's activityOptionName. They also expect a missing consumerId to be refused with code
 * 2005002005.
 */
package cn.com.talrevex.plugin.center.api.request;

import java.io.Serializable;

/**
 * 独立发放奖品的请求
 */
public class IndependentPrizeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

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
    /** 奖品类型 */
    private String prizeType;
    /** 奖品名称 */
    private String prizeName;
    /** 商品面值 */
    private String facePrice;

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

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    /**
     * The face value is kept as text, so no numeric format is checked here.
     */
    public String getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }
}
