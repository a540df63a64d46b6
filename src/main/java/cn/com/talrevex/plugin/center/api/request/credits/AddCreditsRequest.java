/*
 * A Serializable pair of an order number and a credit amount for addCredits. The tests expect
 * success only when the order number came from an earlier subCredits call.
 */
package cn.com.talrevex.plugin.center.api.request.credits;

import java.io.Serializable;

/**
 * 加积分请求
 */
public class AddCreditsRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 订单号 */
    private String orderNum;
    /** 发放的积分 */
    private Long credits;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }
}
