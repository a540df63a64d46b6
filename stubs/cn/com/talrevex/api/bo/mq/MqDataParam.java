/*
 * 替身：另一个 API 模块的 MQ 消息参数，原件无法获取；只含本项目用到的字段。
 */
package cn.com.talrevex.api.bo.mq;

/**
 * 插件领奖消息参数
 */
public class MqDataParam {

    /** 兑吧用户ID */
    private Long consumerId;
    /** 应用id */
    private Long appId;
    /** 活动ID */
    private Long activityId;

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
}
