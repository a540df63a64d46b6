/*
 * Key-space names for Redis keys, each with a description. toString builds the prefix as "PC_" +
 * name + "_", so K002 becomes "PC_K002_".
 */
package cn.com.talrevex.plugin.center.api.enums;

public enum RedisKeySpace {

    /**
     * 用于存储配置信息
     */
    K001("插件配置"),

    K002("插件订单缓存"),

    K003("时间段内首页弹层活动曝光记录"),

    K004("插件活动dto缓存key"),

    K005("所有开启的插件活动"),

    K006("扣积分transfer参数缓存用于发起通知时携带");


    /**
     * This prefix is a plain constant and lacks the PC space that toString adds.
     */
    public static final String AC_KEY_007 = "AC_K007_";

    private static final String SPACE = "PC";

    private String desc;

    RedisKeySpace(String description) {
        this.desc = description;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return SPACE + "_" + super.toString() + "_";
    }
}
