/*
 * A Serializable pair of a user id and an order number for queryCreditsAnswer. The tests expect
 * null when the user id is not the one that made the order.
 */
package cn.com.talrevex.plugin.center.api.request.credits;

import java.io.Serializable;

/**
 * 查询积分兑换答题结果的请求
 */
public class QueryAnswerRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 兑吧用户ID */
    private Long consumerId;
    /** 订单号 */
    private String orderNum;

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
