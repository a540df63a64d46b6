/*
 * A Serializable outcome of subCredits or addCredits: a success flag, an order number and a
 * failure text. success is a boxed Boolean, so it can be null, and unboxing a null throws
 * NullPointerException.
 */
package cn.com.talrevex.plugin.center.api.response;

import java.io.Serializable;

/**
 * 积分插件响应
 */
public class CreditsPluginResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 是否成功 */
    private Boolean success;
    /** 订单号 */
    private String orderNum;
    /** 失败原因 */
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
