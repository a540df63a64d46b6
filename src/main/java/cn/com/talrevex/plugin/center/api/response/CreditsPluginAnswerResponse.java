/*
 * A Serializable result of a credits answer query: the order number, the credits deducted and the
 * credits granted. In the tests, subCredits of 60 followed by addCredits of 15 on one order gives
 * consumeCredits 60 and addCredits 15.
 */
package cn.com.talrevex.plugin.center.api.response;

import java.io.Serializable;

/**
 * 积分插件答题结果
 */
public class CreditsPluginAnswerResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 订单号 */
    private String orderNum;
    /** 消耗的积分 */
    private Long consumeCredits;
    /** 奖励的积分 */
    private Long addCredits;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Long getConsumeCredits() {
        return consumeCredits;
    }

    public void setConsumeCredits(Long consumeCredits) {
        this.consumeCredits = consumeCredits;
    }

    public Long getAddCredits() {
        return addCredits;
    }

    public void setAddCredits(Long addCredits) {
        this.addCredits = addCredits;
    }
}
