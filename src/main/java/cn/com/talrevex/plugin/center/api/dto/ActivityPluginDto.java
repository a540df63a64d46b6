/*
 * Carries one plugin's settings, together with the ids of its activity and developer, between
 * callers and the plugin-center clients as a mutable Serializable bean. Every field is boxed or an
 * object, so each stays null until it is set. The tests send partial beans and expect the server
 * to fill in the rest, such as the id that createActivityPluginInfo returns.
 */
package cn.com.talrevex.plugin.center.api.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 插件信息
 */
public class ActivityPluginDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 插件id */
    private Long id;
    /** 活动id */
    private Long activityId;
    /** 插件名称 */
    private String name;
    /** 状态：1 打开，0 关闭 */
    private Integer status;
    /** 消耗限制 */
    private Integer consumeLimit;
    /** 限次数量，限次完成后为NULL */
    private Long limitCount;
    /** 自动开启时间 */
    private Date autoOnDate;
    /** 自动关闭时间 */
    private Date autoOffDate;
    /** 支持的引擎类型 */
    private Integer supportEngineType;
    /** 支持的流程类型 */
    private Integer supportFlowType;
    /** 开发者id */
    private Long devId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * In the tests, front-end listings show only plugins with status 1, and the off-time scan
     * leaves 0 behind.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getConsumeLimit() {
        return consumeLimit;
    }

    public void setConsumeLimit(Integer consumeLimit) {
        this.consumeLimit = consumeLimit;
    }

    /**
     * In the tests, updatePluginLimitCountNull sets this to 5, and findById reads the 5 back.
     */
    public Long getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Long limitCount) {
        this.limitCount = limitCount;
    }

    /**
     * Once this time has passed, the tests expect autoOnPlugin to report a closed plugin.
     */
    public Date getAutoOnDate() {
        return autoOnDate;
    }

    public void setAutoOnDate(Date autoOnDate) {
        this.autoOnDate = autoOnDate;
    }

    /**
     * Once this time has passed, autoOffDateScan in the tests sets the status to 0. Passing null
     * to updateAutoOffDateNull clears the field.
     */
    public Date getAutoOffDate() {
        return autoOffDate;
    }

    public void setAutoOffDate(Date autoOffDate) {
        this.autoOffDate = autoOffDate;
    }

    public Integer getSupportEngineType() {
        return supportEngineType;
    }

    public void setSupportEngineType(Integer supportEngineType) {
        this.supportEngineType = supportEngineType;
    }

    public Integer getSupportFlowType() {
        return supportFlowType;
    }

    public void setSupportFlowType(Integer supportFlowType) {
        this.supportFlowType = supportFlowType;
    }

    public Long getDevId() {
        return devId;
    }

    public void setDevId(Long devId) {
        this.devId = devId;
    }
}
