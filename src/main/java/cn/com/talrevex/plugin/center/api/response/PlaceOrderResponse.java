package cn.com.talrevex.plugin.center.api.response;

import cn.com.talrevex.plugin.center.api.dto.ActivityOrderDto;

import java.io.Serializable;

/**
 * 下单结果
 */
public class PlaceOrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 订单号 */
    private String orderNum;
    /** 订单信息 */
    private ActivityOrderDto activityOrderDto;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public ActivityOrderDto getActivityOrderDto() {
        return activityOrderDto;
    }

    public void setActivityOrderDto(ActivityOrderDto activityOrderDto) {
        this.activityOrderDto = activityOrderDto;
    }
}
