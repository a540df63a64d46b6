/*
 * A Serializable wrapper around the order number that placeOrder and takePrize return; the tests
 * pass this number to findByOrderNum.
 */
package cn.com.talrevex.plugin.center.api.response;

import java.io.Serializable;

/**
 * 下单结果
 */
public class PlaceOrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 订单号 */
    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
