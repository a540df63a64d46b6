/*
 * A Serializable request for subCredits that names the app, user and activity and the credits to
 * deduct; each field starts null. In the tests a successful call returns an order number.
 * queryAnswer on that number then reports the same amount as consumeCredits (60 sent, 60 read
 * back).
 */
package cn.com.talrevex.plugin.center.api.request.credits;

import java.io.Serializable;

/**
 * 扣除积分请求
 */
public class SubCreditsRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 应用id */
    private Long appId;
    /** 兑吧用户ID */
    private Long consumerId;
    /** 活动id */
    private Long activityId;
    /** 扣除的积分 */
    private Long credits;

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

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }
}
