package cn.com.talrevex.plugin.center.api.remoteservice.order;

import cn.com.talrevex.api.bo.mq.*;
import cn.com.talrevex.plugin.center.api.dto.ActivityOrderDto;
import cn.com.talrevex.plugin.center.api.request.*;
import com.netflix.hystrix.*;
import org.junit.jupiter.api.Test;

import java.text.SimpleDateFormat;
import java.util.*;

import static cn.com.talrevex.plugin.center.api.remoteservice.StandInClients.*;
import static org.junit.jupiter.api.Assertions.*;

class RemoteActivityOrderServiceTest {

    /**
     * The field initializer calls create, which may start the server, so the constructor must
     * declare throws Exception.
     */
    private final RemoteActivityOrderService service = create(RemoteActivityOrderService.class);

    RemoteActivityOrderServiceTest() throws Exception {
    }

    @Test
    void clientIsWiredFromPackageInfo() {
        // placeOrder(null) must be refused with code 2005002006, not the 2005002005 used for a
        // missing consumerId. The core size of 120 for the pool keyed plugin-center shows that the
        // thread-pool setting for this service reached Hystrix. It is read after the call above
        // has run a command, so the pool exists by then.
        assertCode("2005002006", () -> service.placeOrder(null));
        HystrixThreadPoolKey pool = HystrixThreadPoolKey.Factory.asKey("plugin-center");
        assertEquals(120, HystrixThreadPoolMetrics.getInstance(pool).getThreadPool().getCorePoolSize());
    }

    /**
     * Builds an ActivityOrderDto from lenient JSON, creates the order and returns the order number
     * the server assigns.
     */
    private String order(String json) throws Exception {
        return service.createOrder(read(json, ActivityOrderDto.class));
    }

    @Test
    void createOrderAndReadItBack() throws Exception {
        assertEquals(15L, service.findByOrderNum(order("{consumerId:15}")).getConsumerId());
    }

    private static PlaceOrderRequest placeRequest() throws Exception {
        return read("{apiType:'PLACE_CREDITS',appId:1,consumerId:16,activityId:7,credits:30}", PlaceOrderRequest.class);
    }

    @Test
    void placeOrderAfterPluginAction() throws Exception {
        PlaceOrderRequest request = placeRequest();
        // The 30 credits in the request must come back as the stored order's addCredits.
        assertEquals(30L, service.findByOrderNum(service.placeOrder(request).getOrderNum()).getAddCredits());
        // Reusing the same request with only consumerId cleared makes the missing consumerId the
        // single cause of the refusal.
        request.setConsumerId(null);
        assertCode("2005002005", () -> service.placeOrder(request));
    }

    @Test
    void takePrizeIndependently() throws Exception {
        IndependentPrizeRequest request = read("{appId:1,consumerId:13,prizeName:'券'}", IndependentPrizeRequest.class);
        assertEquals("券", service.findByOrderNum(service.takePrize(request).getOrderNum()).getActivityOptionName());
        request.setConsumerId(null);
        assertCode("2005002005", () -> service.takePrize(request));
    }

    @Test
    void createOrderAndSendPrizeFromMqParam() throws Exception {
        String orderNum = service.createOrderAndTakePrizeApi(read("{consumerId:14}", MqDataParam.class));
        // The order made from the MQ parameters must already show exchange status 2. An empty
        // parameter object has no consumerId and is refused.
        assertEquals(2, service.findByOrderNum(orderNum).getExchangeStatus());
        assertCode("2005002005", () -> service.createOrderAndTakePrizeApi(new MqDataParam()));
    }

    @Test
    void moveExchangeStatus() throws Exception {
        String order = order("{consumerId:15,consumeCreditsStatus:2}");
        String waiting = order("{exchangeStatus:4}");
        // Processing, then back to init, then waiting: each of these calls succeeds only from the
        // state the previous call left.
        assertTrue(service.updateExchangeStatusToProcessing(order));
        assertTrue(service.rollbackExchangeStatusToInit(order));
        // Waiting is refused for user 99 because the order was created for user 15; the same call
        // for user 15 then succeeds.
        assertFalse(service.updateExchangeStatusToWait(order, 99L, "ip", "活动"));
        assertTrue(service.updateExchangeStatusToWait(order, 15L, "ip", "活动"));
        assertTrue(service.updateExchangeStatusToSuccess(order));
        // Of the two orders, only the one created with exchangeStatus 4 comes back from the
        // overdue batch; the order just moved to success does not.
        assertEquals(Collections.singletonList(waiting), service.exchangeStatusToOverdueBatch(Arrays.asList(order, waiting)));
        // A failed sync result comes before updateAgainToSuccess, which must then succeed.
        service.syncResult(read("{orderNum:" + order + ",success:false}", PluginTakeOrder.class));
        assertTrue(service.updateAgainToSuccess(order));
        assertTrue(service.updateConsumeCreditsStatusToNotified(order));
    }

    @Test
    void queryOrdersByTime() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The window runs from an hour before now to an hour after, so an order placed now, with
        // an expiration time of now, falls inside it. For example, at 10:00 the window is 09:00 to
        // 11:00.
        Date hourAgo = new Date(System.currentTimeMillis() - 3600_000L);
        Date inHour = new Date(hourAgo.getTime() + 7200_000L);
        PlaceOrderRequest request = placeRequest();
        request.setConsumerId(17L);
        request.setExpirationTime(new Date());
        String orderNum = service.placeOrder(request).getOrderNum();
        String start = format.format(hourAgo);
        String end = format.format(inHour);
        // Both the query with text bounds and the query with Date bounds must find this single
        // order for user 17 in activity 7.
        assertEquals(orderNum, service.findConsumerTalrevexActivity4day(17L, 7L, "key", start, end).getOrderNum());
        assertEquals(1, service.listConsumerTalrevexActivityByDateForAtour(17L, 7L, "key", hourAgo, inHour).size());
        // This order must be the only one expiring inside the window. Another test that set an
        // expiration time inside it would break this assertion.
        assertEquals(Collections.singletonList(orderNum), service.findByExpirationTime(start, end));
    }
}
