package cn.com.talrevex.plugin.center.api.remoteservice.order;

import cn.com.talrevex.api.bo.mq.MqDataParam;
import cn.com.talrevex.api.bo.mq.PluginTakeOrder;
import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.plugin.center.api.dto.ActivityOrderDto;
import cn.com.talrevex.plugin.center.api.enums.PlaceOrderApiEnum;
import cn.com.talrevex.plugin.center.api.remoteservice.StandInClients;
import cn.com.talrevex.plugin.center.api.request.IndependentPrizeRequest;
import cn.com.talrevex.plugin.center.api.request.PlaceOrderRequest;
import cn.com.talrevex.plugin.center.api.response.PlaceOrderResponse;
import com.netflix.hystrix.HystrixThreadPoolKey;
import com.netflix.hystrix.HystrixThreadPoolMetrics;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RemoteActivityOrderServiceTest {

    private static RemoteActivityOrderService service;

    @BeforeAll
    static void startStandIn() throws IOException {
        service = StandInClients.create(RemoteActivityOrderService.class);
    }

    static void assertCode(String code, Executable call) {
        assertEquals(code, assertThrows(BizException.class, call).getCode());
    }

    @Test
    void clientIsWiredFromPackageInfo() throws Exception {
        assertNull(service.findByOrderNum("no-such-order"));
        assertCode("2005002006", () -> service.placeOrder(null));
        HystrixThreadPoolMetrics pool = HystrixThreadPoolMetrics.getInstance(HystrixThreadPoolKey.Factory.asKey("plugin-center"));
        assertEquals(120, pool.getThreadPool().getCorePoolSize());
    }

    @Test
    void createOrderAndReadItBack() throws Exception {
        ActivityOrderDto order = new ActivityOrderDto();
        order.setConsumerId(11L);
        order.setActivityType(ActivityOrderDto.TYPE_SIGN);
        String orderNum = service.createOrder(order);
        ActivityOrderDto found = service.findByOrderNum(orderNum);
        assertEquals(11L, found.getConsumerId());
        assertEquals(ActivityOrderDto.TYPE_SIGN, found.getActivityType());
        assertEquals(0, found.getExchangeStatus());
    }

    private static PlaceOrderRequest placeRequest(PlaceOrderApiEnum apiType) {
        PlaceOrderRequest request = new PlaceOrderRequest();
        request.setApiType(apiType);
        request.setAppId(1L);
        request.setConsumerId(12L);
        request.setPartnerUserId("u12");
        request.setActivityType(ActivityOrderDto.TYPE_PLUGIN);
        request.setActivityId(apiType == PlaceOrderApiEnum.PLACE_ITEM ? null : 7L);
        request.setItemId(apiType == PlaceOrderApiEnum.PLACE_ITEM ? 8L : null);
        request.setCredits(apiType == PlaceOrderApiEnum.PLACE_CREDITS ? 30L : null);
        return request;
    }

    @Test
    void placeOrderAfterPluginAction() throws Exception {
        for (PlaceOrderApiEnum apiType : PlaceOrderApiEnum.values()) {
            PlaceOrderResponse response = service.placeOrder(placeRequest(apiType));
            ActivityOrderDto stored = service.findByOrderNum(response.getOrderNum());
            assertEquals(response.getActivityOrderDto().getTalrevexActivityId(), stored.getTalrevexActivityId());
            assertEquals(0, stored.getExchangeStatus());
        }
        assertEquals(30L, service.placeOrder(placeRequest(PlaceOrderApiEnum.PLACE_CREDITS)).getActivityOrderDto().getAddCredits());

        PlaceOrderRequest noApiType = placeRequest(PlaceOrderApiEnum.PLACE_ACTIVITY);
        noApiType.setApiType(null);
        assertCode("2005002013", () -> service.placeOrder(noApiType));
        PlaceOrderRequest noConsumer = placeRequest(PlaceOrderApiEnum.PLACE_ACTIVITY);
        noConsumer.setConsumerId(null);
        assertCode("2005002005", () -> service.placeOrder(noConsumer));
        PlaceOrderRequest noActivity = placeRequest(PlaceOrderApiEnum.PLACE_ACTIVITY_STANDBY);
        noActivity.setActivityId(null);
        assertCode("2005002003", () -> service.placeOrder(noActivity));
        PlaceOrderRequest noItem = placeRequest(PlaceOrderApiEnum.PLACE_ITEM);
        noItem.setItemId(null);
        assertCode("2005002008", () -> service.placeOrder(noItem));
        PlaceOrderRequest zeroCredits = placeRequest(PlaceOrderApiEnum.PLACE_CREDITS);
        zeroCredits.setCredits(0L);
        assertCode("2005002011", () -> service.placeOrder(zeroCredits));
    }

    @Test
    void takePrizeIndependently() throws Exception {
        IndependentPrizeRequest request = new IndependentPrizeRequest();
        request.setAppId(1L);
        request.setConsumerId(13L);
        request.setPartnerUserId("u13");
        request.setPrizeType("coupon");
        request.setPrizeName("券");
        request.setFacePrice("5");
        ActivityOrderDto stored = service.findByOrderNum(service.takePrize(request).getOrderNum());
        assertEquals("券", stored.getActivityOptionName());
        assertEquals(2, stored.getExchangeStatus());

        request.setFacePrice(" ");
        assertCode("2005002009", () -> service.takePrize(request));
        request.setPrizeName("");
        assertCode("2005002010", () -> service.takePrize(request));
        request.setPrizeType(null);
        assertCode("2005002007", () -> service.takePrize(request));
        request.setPartnerUserId(null);
        assertCode("2005002001", () -> service.takePrize(request));
    }

    @Test
    void createOrderAndSendPrizeFromMqParam() throws Exception {
        MqDataParam param = new MqDataParam();
        param.setConsumerId(14L);
        param.setActivityId(9L);
        ActivityOrderDto stored = service.findByOrderNum(service.createOrderAndTakePrizeApi(param));
        assertEquals(9L, stored.getTalrevexActivityId());
        assertEquals(2, stored.getExchangeStatus());
        param.setConsumerId(null);
        assertCode("2005002005", () -> service.createOrderAndTakePrizeApi(param));
    }

    private static String newOrder(Long consumerId) throws BizException {
        ActivityOrderDto order = new ActivityOrderDto();
        order.setConsumerId(consumerId);
        return service.createOrder(order);
    }

    @Test
    void moveExchangeStatus() throws Exception {
        String order = newOrder(15L);
        assertFalse(service.rollbackExchangeStatusToInit(order));
        assertTrue(service.updateExchangeStatusToProcessing(order));
        assertFalse(service.updateExchangeStatusToProcessing(order));
        assertTrue(service.rollbackExchangeStatusToInit(order));
        assertFalse(service.updateExchangeStatusToWait(order, 99L, "10.0.0.1", "活动"));
        assertTrue(service.updateExchangeStatusToWait(order, 15L, "10.0.0.1", "活动"));
        assertEquals("10.0.0.1", service.findByOrderNum(order).getIp());
        assertTrue(service.updateExchangeStatusToSuccess(order));
        assertFalse(service.updateExchangeStatusToSuccess(order));

        String waiting = newOrder(15L);
        String initial = newOrder(15L);
        service.updateExchangeStatusToWait(waiting, 15L, null, null);
        assertEquals(Collections.singletonList(waiting), service.exchangeStatusToOverdueBatch(Arrays.asList(waiting, initial)));
        assertEquals(5, service.findByOrderNum(waiting).getExchangeStatus());

        PluginTakeOrder result = new PluginTakeOrder();
        result.setOrderNum(initial);
        result.setSuccess(false);
        service.syncResult(result);
        assertEquals(3, service.findByOrderNum(initial).getExchangeStatus());
        assertTrue(service.updateAgainToSuccess(initial));
        assertFalse(service.updateAgainToSuccess(initial));

        ActivityOrderDto consumed = new ActivityOrderDto();
        consumed.setConsumeCreditsStatus(2);
        String consumedNum = service.createOrder(consumed);
        assertTrue(service.updateConsumeCreditsStatusToNotified(consumedNum));
        assertFalse(service.updateConsumeCreditsStatusToNotified(consumedNum));
    }

    @Test
    void queryOrdersByTime() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        Date hourAgo = new Date(now - 3600_000L);
        Date inHour = new Date(now + 3600_000L);
        Date dayAgo = new Date(now - 86400_000L);
        PlaceOrderRequest request = placeRequest(PlaceOrderApiEnum.PLACE_ACTIVITY);
        request.setConsumerId(16L);
        request.setExpirationTime(new Date(now + 60_000L));
        String orderNum = service.placeOrder(request).getOrderNum();

        assertEquals(orderNum, service.findConsumerTalrevexActivity4day(16L, 7L, "key", format.format(hourAgo), format.format(inHour)).getOrderNum());
        assertNull(service.findConsumerTalrevexActivity4day(16L, 8L, "key", format.format(hourAgo), format.format(inHour)));
        assertEquals(1, service.listConsumerTalrevexActivityByDateForAtour(16L, 7L, "key", hourAgo, inHour).size());
        assertTrue(service.listConsumerTalrevexActivityByDateForAtour(16L, 7L, "key", dayAgo, hourAgo).isEmpty());
        assertTrue(service.findByExpirationTime(format.format(hourAgo), format.format(inHour)).contains(orderNum));
        assertFalse(service.findByExpirationTime(format.format(dayAgo), format.format(hourAgo)).contains(orderNum));
    }
}
