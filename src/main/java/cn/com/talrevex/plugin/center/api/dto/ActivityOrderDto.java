/*
 * Carries one activity order as a plain mutable bean: every field is a boxed or String reference
 * that starts null and is read and written only through its own getter and setter, with no
 * validation, defaults or links between fields. It implements Serializable with a fixed version
 * id, so instances can be passed as serialized objects between processes. The type constants are
 * public labels that nothing inside the class reads, and setActivityType does not check its
 * argument against them.
 */
package cn.com.talrevex.plugin.center.api.dto;

import java.io.Serializable;

/**
 * 活动订单相关的信息
 */
public class ActivityOrderDto implements Serializable {

    /**
     * Java serialization compares this value when deserializing. Keeping it fixed lets instances
     * with added fields stay compatible, while changing it makes previously serialized instances
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1577272848500604513L;

    /**
     * These are compile-time constants, so callers get the text inlined when they are compiled.
     * Changing a value here takes effect in other modules only after they are recompiled.
     */
    public static final String TYPE_PLUGIN = "plugin";
    public static final String TYPE_ELASTIC_GIFTS = "elasticGifts";
    public static final String TYPE_SIGN = "sign";
    public static final String TYPE_COLLECT_RULE = "collectRule";
    /**
     * The constant name and its text differ, because TYPE_COLLECT_DEVELOPER holds
     * "collectForDeveloper". Compare against the constant rather than a string built from the
     * name.
     */
    public static final String TYPE_COLLECT_DEVELOPER = "collectForDeveloper";

    /**
     * 订单号
     */
    private String orderNum;
    /**
     * 兑吧用户ID
     */
    private Long consumerId;
    /**
     * 应用id
     */
    private Long appId;
    /**
     * 参与ID
     */
    private String partnerUserId;
    /**
     * '兑吧的活动ID（转盘等）
     */
    private Long talrevexActivityId;
    /**
     * '开发者创建的活动ID
     */
    private Long appActivityId;
    /**
     * 活动类型
     */
    private String activityType;
    /**
     * 消耗的积分
     */
    private Long consumeCredits;
    /**
     * 奖励的积分
     */
    private Long addCredits;
    /**
     * 奖品选项ID
     */
    private Long activityOptionId;
    /**
     * '商品名称'
     */
    private String activityOptionName;
    /**
     * 选项类型
     */
    private String activityOptionType;
    /**
     * 面值
     */
    private String facePrice;
    /**
     * 兑吧商品id
     */
    private Long appItemId;
    /**
     * 开发者自己的商品id
     */
    private Long itemId;
    /**
     * 游戏币商品id
     */
    private Long gid;
    /**
     * 游戏币商品类型id
     */
    private String gtype;
    /**
     * 扣积分状态
     */
    private Integer consumeCreditsStatus;
    /**
     *  加积分状态
     */
    private Integer addCreditsStatus;
    /**
     *  兑换接口状态
     */
    private Integer exchangeStatus;
    /**
     * 用户的ip
     */
    private String ip;
    /**
     * 优惠券的code
     */
    private Long couponId;
    /**
     * 用户加积分的业务参数
     */
    private String developerBizId;
    /**
     * 开发者加积分的业务参数
     */
    private String addCreditsDevBizId;
    /**
     * 主订单编号
     */
    private String mainOrderNum;
    /**
     * 管理后台返回错误信息
     */
    private String error4admin;
    /**
     * 给用户看的错误信息
     */
    private String error4consumer;
    /**
     * 给开发者返回的错误信息（用于排除问题）
     */
    private String error4developer;
    /**
     * 来源插件id
     */
    private Long sourceId;
    /**
     * 来源插件类型
     */
    private Integer sourceActivityType;
    /**
     * 来源插件活动id
     */
    private Long sourceActivityId;


    /**
     * Each getter returns the stored reference unchanged and each setter replaces it, so a getter
     * returns null until its setter has been called.
     */
    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public Long getTalrevexActivityId() {
        return talrevexActivityId;
    }

    public void setTalrevexActivityId(Long talrevexActivityId) {
        this.talrevexActivityId = talrevexActivityId;
    }

    public Long getAppActivityId() {
        return appActivityId;
    }

    public void setAppActivityId(Long appActivityId) {
        this.appActivityId = appActivityId;
    }

    public String getActivityType() {
        return activityType;
    }

    /**
     * Any string is stored as given, including null or a value outside the TYPE_ constants.
     */
    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * Returns a Long that is null when unset. Unboxing it in arithmetic, such as a long sum,
     * throws NullPointerException, so callers need a null check first.
     */
    public Long getConsumeCredits() {
        return consumeCredits;
    }

    public void setConsumeCredits(Long consumeCredits) {
        this.consumeCredits = consumeCredits;
    }

    public Long getAddCredits() {
        return addCredits;
    }

    /**
     * The added amount is independent of consumeCredits, and setting one never changes the other.
     * No sign or range check is made, so zero or negative values are stored as given.
     */
    public void setAddCredits(Long addCredits) {
        this.addCredits = addCredits;
    }

    public Long getActivityOptionId() {
        return activityOptionId;
    }

    public void setActivityOptionId(Long activityOptionId) {
        this.activityOptionId = activityOptionId;
    }

    public String getActivityOptionName() {
        return activityOptionName;
    }

    public void setActivityOptionName(String activityOptionName) {
        this.activityOptionName = activityOptionName;
    }

    public String getActivityOptionType() {
        return activityOptionType;
    }

    public void setActivityOptionType(String activityOptionType) {
        this.activityOptionType = activityOptionType;
    }

    public String getFacePrice() {
        return facePrice;
    }

    /**
     * The face value is kept as text with no parsing, so "10" and "10.00" compare unequal as
     * strings. Numeric use needs parsing by the caller.
     */
    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public Long getAppItemId() {
        return appItemId;
    }

    public void setAppItemId(Long appItemId) {
        this.appItemId = appItemId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public Integer getConsumeCreditsStatus() {
        return consumeCreditsStatus;
    }

    /**
     * The three status fields are plain Integers with no allowed values defined in this class, so
     * any integer or null is accepted.
     */
    public void setConsumeCreditsStatus(Integer consumeCreditsStatus) {
        this.consumeCreditsStatus = consumeCreditsStatus;
    }

    public Integer getAddCreditsStatus() {
        return addCreditsStatus;
    }

    public void setAddCreditsStatus(Integer addCreditsStatus) {
        this.addCreditsStatus = addCreditsStatus;
    }

    public Integer getExchangeStatus() {
        return exchangeStatus;
    }

    public void setExchangeStatus(Integer exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public String getDeveloperBizId() {
        return developerBizId;
    }

    public void setDeveloperBizId(String developerBizId) {
        this.developerBizId = developerBizId;
    }

    public String getAddCreditsDevBizId() {
        return addCreditsDevBizId;
    }

    /**
     * This id is stored separately from developerBizId, and setting either leaves the other as it
     * was.
     */
    public void setAddCreditsDevBizId(String addCreditsDevBizId) {
        this.addCreditsDevBizId = addCreditsDevBizId;
    }

    public String getMainOrderNum() {
        return mainOrderNum;
    }

    /**
     * No link between mainOrderNum and orderNum is kept here, and either may be set without the
     * other.
     */
    public void setMainOrderNum(String mainOrderNum) {
        this.mainOrderNum = mainOrderNum;
    }

    public String getError4admin() {
        return error4admin;
    }

    /**
     * The three error texts are independent fields, so setting the admin message leaves the
     * consumer and developer messages null unless they are set too.
     */
    public void setError4admin(String error4admin) {
        this.error4admin = error4admin;
    }

    public String getError4consumer() {
        return error4consumer;
    }

    public void setError4consumer(String error4consumer) {
        this.error4consumer = error4consumer;
    }

    public String getError4developer() {
        return error4developer;
    }

    public void setError4developer(String error4developer) {
        this.error4developer = error4developer;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getSourceActivityType() {
        return sourceActivityType;
    }

    /**
     * This type is an Integer while activityType is a String, so the string TYPE_ constants cannot
     * be stored here.
     */
    public void setSourceActivityType(Integer sourceActivityType) {
        this.sourceActivityType = sourceActivityType;
    }

    public Long getSourceActivityId() {
        return sourceActivityId;
    }

    public void setSourceActivityId(Long sourceActivityId) {
        this.sourceActivityId = sourceActivityId;
    }
}
