/*
 * Splits the day into three hour ranges, each with an inclusive start and an exclusive end, and
 * maps an hour of the day to its range.
 */
package cn.com.talrevex.plugin.center.api.enums;

/**
 * 首页弹层的时间段
 */
public enum PopupTimeAreaEnum {

    MORNING("上午", 0, 12),
    AFTERNOON("下午", 12, 18),
    EVENING("晚上", 18, 24);

    private String desc;
    /** 起始小时（包含） */
    private int startHour;
    /** 结束小时（不包含） */
    private int endHour;

    PopupTimeAreaEnum(String desc, int startHour, int endHour) {
        this.desc = desc;
        this.startHour = startHour;
        this.endHour = endHour;
    }

    /**
     * 根据小时（0-23）获取时间段，其余返回null
     */
    public static PopupTimeAreaEnum getByHour(int hour) {
        for (PopupTimeAreaEnum area : values()) {
            // The ranges touch without gaps, so 12 falls only in AFTERNOON. The hour 24, a
            // negative hour or any larger hour matches none of them and gives null.
            if (hour >= area.startHour && hour < area.endHour) {
                return area;
            }
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }
}
