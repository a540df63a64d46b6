/*
 * 替身：plugin-center 服务端的订单与积分插件部分（服务端无法获取），积分插件的记录即订单；订单存在内存中，状态码为替身自己的。
 */
package cn.com.talrevex.plugin.center.standin;

import cn.com.talrevex.api.bo.mq.*;
import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.plugin.center.api.dto.ActivityOrderDto;
import cn.com.talrevex.plugin.center.api.remoteservice.order.RemoteActivityOrderService;
import cn.com.talrevex.plugin.center.api.remoteservice.plugin.RemoteCreditsPluginService;
import cn.com.talrevex.plugin.center.api.request.*;
import cn.com.talrevex.plugin.center.api.request.credits.*;
import cn.com.talrevex.plugin.center.api.response.*;

import java.text.*;
import java.util.*;
import java.util.stream.Collectors;

import static cn.com.talrevex.plugin.center.api.enums.PluginCenterErrorEnum.*;
import static cn.com.talrevex.plugin.center.standin.PluginCenterServer.check;

public class ActivityOrderStandIn implements RemoteActivityOrderService, RemoteCreditsPluginService {

    static final int INIT = 0, PROCESSING = 1, SUCCESS = 2, FAIL = 3, WAIT = 4, OVERDUE = 5, NOTIFIED = 6;

    /** 订单号 -> 订单 */
    private final Map<String, ActivityOrderDto> orders = new LinkedHashMap<>();
    /** 订单号 -> 创建时间 */
    private final Map<String, Date> createTimes = new HashMap<>();
    /** 订单号 -> 过期时间 */
    private final Map<String, Date> expirationTimes = new HashMap<>();
    /** 订单号计数 */
    private long orderCounter;

    @Override
    public String createOrder(ActivityOrderDto activityOrderDto) {
        return create(activityOrderDto, activityOrderDto.getExchangeStatus() == null ? INIT : activityOrderDto.getExchangeStatus(), null);
    }

    private String create(ActivityOrderDto order, int exchangeStatus, Date expirationTime) {
        String orderNum = String.valueOf(++orderCounter);
        order.setOrderNum(orderNum);
        order.setExchangeStatus(exchangeStatus);
        orders.put(orderNum, order);
        createTimes.put(orderNum, new Date());
        expirationTimes.put(orderNum, expirationTime);
        return orderNum;
    }

    @Override
    public String createOrderAndTakePrizeApi(MqDataParam mqDataParam) throws BizException {
        check(mqDataParam.getConsumerId() == null, CODE_2005002005);
        return create(newOrder(mqDataParam.getAppId(), mqDataParam.getConsumerId(), null, mqDataParam.getActivityId(), null), SUCCESS, null);
    }

    @Override
    public ActivityOrderDto findByOrderNum(String orderNum) {
        return orders.get(orderNum);
    }

    @Override
    public PlaceOrderResponse placeOrder(PlaceOrderRequest request) throws BizException {
        check(request == null, CODE_2005002006);
        check(request.getConsumerId() == null, CODE_2005002005);
        ActivityOrderDto order = newOrder(request.getAppId(), request.getConsumerId(), request.getPartnerUserId(),
                request.getActivityId(), request.getActivityType());
        order.setItemId(request.getItemId());
        order.setAddCredits(request.getCredits());
        return response(create(order, INIT, request.getExpirationTime()));
    }

    @Override
    public PlaceOrderResponse takePrize(IndependentPrizeRequest request) throws BizException {
        check(request == null, CODE_2005002006);
        check(request.getConsumerId() == null, CODE_2005002005);
        ActivityOrderDto order = newOrder(request.getAppId(), request.getConsumerId(), request.getPartnerUserId(),
                request.getActivityId(), request.getActivityType());
        order.setActivityOptionType(request.getPrizeType());
        order.setActivityOptionName(request.getPrizeName());
        order.setFacePrice(request.getFacePrice());
        return response(create(order, SUCCESS, null));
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

    private static PlaceOrderResponse response(String orderNum) {
        PlaceOrderResponse response = new PlaceOrderResponse();
        response.setOrderNum(orderNum);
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
        Date start = parse(startTime), end = parse(endTime);
        return orders.keySet().stream().filter(orderNum -> within(expirationTimes.get(orderNum), start, end)).collect(Collectors.toList());
    }

    @Override
    public List<ActivityOrderDto> listConsumerTalrevexActivityByDateForAtour(Long consumerId, Long activityId, String appKey, Date startDate, Date endDate) {
        return orders.values().stream().filter(order -> Objects.equals(order.getConsumerId(), consumerId)
                && Objects.equals(order.getTalrevexActivityId(), activityId)
                && within(createTimes.get(order.getOrderNum()), startDate, endDate)).collect(Collectors.toList());
    }

    private static boolean within(Date time, Date start, Date end) {
        return time != null && !time.before(start) && !time.after(end);
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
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

    @Override
    public CreditsPluginResponse subCredits(SubCreditsRequest req) {
        ActivityOrderDto order = newOrder(req.getAppId(), req.getConsumerId(), null, req.getActivityId(), null);
        order.setConsumeCredits(req.getCredits());
        return credits(true, create(order, SUCCESS, null), null);
    }

    @Override
    public CreditsPluginResponse addCredits(AddCreditsRequest req) {
        ActivityOrderDto order = orders.get(req.getOrderNum());
        if (order != null) {
            order.setAddCredits(req.getCredits());
        }
        return credits(order != null, req.getOrderNum(), order == null ? CODE_2005002012.getMsg() : null);
    }

    private static CreditsPluginResponse credits(boolean success, String orderNum, String message) {
        CreditsPluginResponse response = new CreditsPluginResponse();
        response.setSuccess(success);
        response.setOrderNum(orderNum);
        response.setMessage(message);
        return response;
    }

    @Override
    public CreditsPluginAnswerResponse queryAnswer(String orderNum) {
        ActivityOrderDto order = orders.get(orderNum);
        if (order == null) {
            return null;
        }
        CreditsPluginAnswerResponse answer = new CreditsPluginAnswerResponse();
        answer.setOrderNum(orderNum);
        answer.setConsumeCredits(order.getConsumeCredits());
        answer.setAddCredits(order.getAddCredits());
        return answer;
    }

    @Override
    public CreditsPluginAnswerResponse queryCreditsAnswer(QueryAnswerRequest request) {
        ActivityOrderDto order = orders.get(request.getOrderNum());
        return order != null && Objects.equals(order.getConsumerId(), request.getConsumerId()) ? queryAnswer(request.getOrderNum()) : null;
    }

    @Override
    public void notifyDeveloper(String body, boolean form) {
        System.out.println("notify developer as " + (form ? "form" : "JSON") + ": " + body);
    }

    /** 兑换状态为 from 之一时改为 to */
    private boolean move(String orderNum, int to, Integer... from) {
        ActivityOrderDto order = orders.get(orderNum);
        boolean moved = order != null && Arrays.asList(from).contains(order.getExchangeStatus());
        if (moved) {
            order.setExchangeStatus(to);
        }
        return moved;
    }
}
