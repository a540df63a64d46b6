/*
 * 替身：另一个 API 模块的 crm 下单结果消息，原件无法获取；只含本项目用到的字段。
 */
package cn.com.talrevex.api.bo.mq;

/**
 * 插件订单的下单结果
 */
public class PluginTakeOrder {

    /** 订单号 */
    private String orderNum;
    /** 是否成功 */
    private Boolean success;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
