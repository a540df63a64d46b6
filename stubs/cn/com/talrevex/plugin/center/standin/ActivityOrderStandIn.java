/*
 * 替身：plugin-center 服务端订单部分的内存实现，服务端无法获取；不持久化，由 PluginCenterServer 注册。
 */
package cn.com.talrevex.plugin.center.standin;

import cn.com.talrevex.api.bo.mq.MqDataParam;
import cn.com.talrevex.api.bo.mq.PluginTakeOrder;
import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.plugin.center.api.dto.ActivityOrderDto;
import cn.com.talrevex.plugin.center.api.enums.PlaceOrderApiEnum;
import cn.com.talrevex.plugin.center.api.enums.PluginCenterErrorEnum;
import cn.com.talrevex.plugin.center.api.remoteservice.order.RemoteActivityOrderService;
import cn.com.talrevex.plugin.center.api.request.IndependentPrizeRequest;
import cn.com.talrevex.plugin.center.api.request.PlaceOrderRequest;
import cn.com.talrevex.plugin.center.api.response.PlaceOrderResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static cn.com.talrevex.plugin.center.standin.PluginCenterServer.bizError;

/**
 * 订单按订单号保存在内存中，创建时间与过期时间记在旁边；状态码为替身自己的
 */
public class ActivityOrderStandIn implements RemoteActivityOrderService {

    public static final int INIT = 0;
    public static final int PROCESSING = 1;
    public static final int SUCCESS = 2;
    public static final int FAIL = 3;
    public static final int WAIT = 4;
    public static final int OVERDUE = 5;
    public static final int NOTIFIED = 6;

    /**
     * 订单号 -> 订单
     */
    private final Map<String, ActivityOrderDto> orders = new LinkedHashMap<>();
    /**
     * 订单号 -> 创建时间
     */
    private final Map<String, Date> createTimes = new LinkedHashMap<>();
    /**
     * 订单号 -> 过期时间
     */
    private final Map<String, Date> expirationTimes = new LinkedHashMap<>();
    /**
     * 订单号计数
     */
    private long orderCounter;

    @Override
    public String createOrder(ActivityOrderDto activityOrderDto) {
        return create(activityOrderDto, null);
    }

    private String create(ActivityOrderDto order, Date expirationTime) {
        String orderNum = String.valueOf(++orderCounter);
        order.setOrderNum(orderNum);
        if (order.getExchangeStatus() == null) {
            order.setExchangeStatus(INIT);
        }
        orders.put(orderNum, order);
        createTimes.put(orderNum, new Date());
        expirationTimes.put(orderNum, expirationTime);
        return orderNum;
    }

    @Override
    public String createOrderAndTakePrizeApi(MqDataParam mqDataParam) throws BizException {
        check(mqDataParam.getConsumerId() == null, PluginCenterErrorEnum.CODE_2005002005);
        ActivityOrderDto order = new ActivityOrderDto();
        order.setConsumerId(mqDataParam.getConsumerId());
        order.setAppId(mqDataParam.getAppId());
        order.setTalrevexActivityId(mqDataParam.getActivityId());
        order.setExchangeStatus(SUCCESS);
        return create(order, null);
    }

    @Override
    public ActivityOrderDto findByOrderNum(String orderNum) {
        return orders.get(orderNum);
    }

    @Override
    public PlaceOrderResponse placeOrder(PlaceOrderRequest request) throws BizException {
        check(request == null, PluginCenterErrorEnum.CODE_2005002006);
        PlaceOrderApiEnum apiType = request.getApiType();
        check(apiType == null, PluginCenterErrorEnum.CODE_2005002013);
        checkUser(request.getPartnerUserId(), request.getAppId(), request.getConsumerId());
        check(isBlank(request.getActivityType()), PluginCenterErrorEnum.CODE_2005002004);
        boolean byActivity = apiType == PlaceOrderApiEnum.PLACE_ACTIVITY || apiType == PlaceOrderApiEnum.PLACE_ACTIVITY_STANDBY;
        check(byActivity && request.getActivityId() == null, PluginCenterErrorEnum.CODE_2005002003);
        check(apiType == PlaceOrderApiEnum.PLACE_ITEM && request.getItemId() == null, PluginCenterErrorEnum.CODE_2005002008);
        check(apiType == PlaceOrderApiEnum.PLACE_CREDITS && (request.getCredits() == null || request.getCredits() <= 0),
                PluginCenterErrorEnum.CODE_2005002011);
        ActivityOrderDto order = newOrder(request.getAppId(), request.getConsumerId(), request.getPartnerUserId(),
                request.getActivityId(), request.getActivityType());
        order.setItemId(request.getItemId());
        order.setAddCredits(request.getCredits());
        return response(create(order, request.getExpirationTime()), order);
    }

    @Override
    public PlaceOrderResponse takePrize(IndependentPrizeRequest request) throws BizException {
        check(request == null, PluginCenterErrorEnum.CODE_2005002006);
        checkUser(request.getPartnerUserId(), request.getAppId(), request.getConsumerId());
        check(isBlank(request.getPrizeType()), PluginCenterErrorEnum.CODE_2005002007);
        check(isBlank(request.getPrizeName()), PluginCenterErrorEnum.CODE_2005002010);
        check(isBlank(request.getFacePrice()), PluginCenterErrorEnum.CODE_2005002009);
        ActivityOrderDto order = newOrder(request.getAppId(), request.getConsumerId(), request.getPartnerUserId(),
                request.getActivityId(), request.getActivityType());
        order.setActivityOptionType(request.getPrizeType());
        order.setActivityOptionName(request.getPrizeName());
        order.setFacePrice(request.getFacePrice());
        order.setExchangeStatus(SUCCESS);
        return response(create(order, null), order);
    }

    private static void checkUser(String partnerUserId, Long appId, Long consumerId) throws BizException {
        check(isBlank(partnerUserId), PluginCenterErrorEnum.CODE_2005002001);
        check(appId == null, PluginCenterErrorEnum.CODE_2005002002);
        check(consumerId == null, PluginCenterErrorEnum.CODE_2005002005);
    }

    private static void check(boolean failed, PluginCenterErrorEnum error) throws BizException {
        if (failed) {
            throw bizError(error);
        }
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static ActivityOrderDto newOrder(Long appId, Long consumerId, String partnerUserId, Long activityId, String activityType) {
        ActivityOrderDto order = new ActivityOrderDto();
        order.setAppId(appId);
        order.setConsumerId(consumerId);
        order.setPartnerUserId(partnerUserId);
        order.setTalrevexActivityId(activityId);
        order.setActivityType(activityType);
        return order;
    }

    private static PlaceOrderResponse response(String orderNum, ActivityOrderDto order) {
        PlaceOrderResponse response = new PlaceOrderResponse();
        response.setOrderNum(orderNum);
        response.setActivityOrderDto(order);
        return response;
    }

    @Override
    public List<String> exchangeStatusToOverdueBatch(List<String> orderIdList) {
        return orderIdList.stream().filter(orderNum -> move(orderNum, OVERDUE, WAIT)).collect(Collectors.toList());
    }

    @Override
    public ActivityOrderDto findConsumerTalrevexActivity4day(long consumerId, Long activityId, String appKey, String startTime, String endTime) {
        return listConsumerTalrevexActivityByDateForAtour(consumerId, activityId, appKey, parse(startTime), parse(endTime))
                .stream().findFirst().orElse(null);
    }

    @Override
    public List<String> findByExpirationTime(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        return select(order -> within(expirationTimes.get(order.getOrderNum()), start, end))
                .stream().map(ActivityOrderDto::getOrderNum).collect(Collectors.toList());
    }

    @Override
    public List<ActivityOrderDto> listConsumerTalrevexActivityByDateForAtour(Long consumerId, Long activityId, String appKey, Date startDate, Date endDate) {
        return select(order -> Objects.equals(order.getConsumerId(), consumerId)
                && Objects.equals(order.getTalrevexActivityId(), activityId)
                && within(createTimes.get(order.getOrderNum()), startDate, endDate));
    }

    private List<ActivityOrderDto> select(Predicate<ActivityOrderDto> filter) {
        return orders.values().stream().filter(filter).collect(Collectors.toCollection(ArrayList::new));
    }

    private static boolean within(Date time, Date start, Date end) {
        return time != null && !time.before(start) && !time.after(end);
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("time is not yyyy-MM-dd HH:mm:ss: " + time, e);
        }
    }

    @Override
    public boolean updateAgainToSuccess(String orderNum) {
        return move(orderNum, SUCCESS, FAIL);
    }

    @Override
    public void syncResult(PluginTakeOrder pluginTakeOrder) {
        ActivityOrderDto order = orders.get(pluginTakeOrder.getOrderNum());
        if (order != null) {
            order.setExchangeStatus(Boolean.TRUE.equals(pluginTakeOrder.getSuccess()) ? SUCCESS : FAIL);
        }
    }

    @Override
    public boolean updateExchangeStatusToProcessing(String orderNum) {
        return move(orderNum, PROCESSING, INIT);
    }

    @Override
    public boolean rollbackExchangeStatusToInit(String orderNum) {
        return move(orderNum, INIT, PROCESSING);
    }

    @Override
    public boolean updateConsumeCreditsStatusToNotified(String orderNum) {
        ActivityOrderDto order = orders.get(orderNum);
        boolean moved = order != null && Objects.equals(order.getConsumeCreditsStatus(), SUCCESS);
        if (moved) {
            order.setConsumeCreditsStatus(NOTIFIED);
        }
        return moved;
    }

    @Override
    public boolean updateExchangeStatusToWait(String orderNum, Long consumerId, String ip, String activityName) {
        ActivityOrderDto order = orders.get(orderNum);
        boolean moved = order != null && Objects.equals(order.getConsumerId(), consumerId) && move(orderNum, WAIT, INIT, PROCESSING);
        if (moved) {
            order.setIp(ip);
        }
        return moved;
    }

    @Override
    public boolean updateExchangeStatusToSuccess(String orderNum) {
        return move(orderNum, SUCCESS, PROCESSING, WAIT);
    }

    /**
     * 订单处于 from 之一时改为 to
     */
    private boolean move(String orderNum, int to, Integer... from) {
        ActivityOrderDto order = orders.get(orderNum);
        boolean moved = order != null && Arrays.asList(from).contains(order.getExchangeStatus());
        if (moved) {
            order.setExchangeStatus(to);
        }
        return moved;
    }
}
