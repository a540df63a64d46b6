/*
 * Four order-placing modes, each with a description and an integer code from 0 to 3; there is no
 * lookup by code.
 */
package cn.com.talrevex.plugin.center.api.enums;

public enum PlaceOrderApiEnum {

    PLACE_ACTIVITY("指定活动出奖",0),
    PLACE_ITEM("指定商品出奖",1),
    PLACE_ACTIVITY_STANDBY("指定活动出奖-带定制降级",2),
    PLACE_CREDITS("积分奖励",3)
    ;
    String desc;
    Integer code;
    PlaceOrderApiEnum(String desc,Integer code){
        this.desc = desc;
        this.code = code;
    }
}
