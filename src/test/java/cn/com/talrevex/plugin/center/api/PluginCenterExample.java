/*
 * A runnable demo against a live plugin-center. It creates a plugin for activity 1, opens it
 * through the backend client and lists the open plugins through the front-end client. It then
 * places a credits order for user 1001 and reads that order back by its number. Each result is
 * printed, objects as JSON written by Jackson.
 */
package cn.com.talrevex.plugin.center.api;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClients;
import cn.com.talrevex.plugin.center.api.dto.ActivityPluginDto;
import cn.com.talrevex.plugin.center.api.enums.PlaceOrderApiEnum;
import cn.com.talrevex.plugin.center.api.remoteservice.order.RemoteActivityOrderService;
import cn.com.talrevex.plugin.center.api.remoteservice.plugin.*;
import cn.com.talrevex.plugin.center.api.request.PlaceOrderRequest;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 示例：调用 -Dplugin-center.url 指向的 plugin-center
 */
public class PluginCenterExample {

    public static void main(String[] args) throws Exception {
        RemoteActivityPluginBackendService backend = AdvancedFeignClients.create(RemoteActivityPluginBackendService.class);
        RemoteActivityOrderService orders = AdvancedFeignClients.create(RemoteActivityOrderService.class);
        ObjectMapper json = new ObjectMapper();

        ActivityPluginDto plugin = new ActivityPluginDto();
        plugin.setActivityId(1L);
        plugin.setName("签到插件");
        // The returned object replaces the local one so that the id the server assigned is
        // available to updateStatus below.
        plugin = backend.createActivityPluginInfo(plugin);
        System.out.println("created plugin: " + json.writeValueAsString(plugin));
        System.out.println("opened: " + backend.updateStatus(plugin.getId(), 1));
        RemoteActivityPluginService front = AdvancedFeignClients.create(RemoteActivityPluginService.class);
        System.out.println("open plugins: " + json.writeValueAsString(front.findActivityPluginInfoList()));

        PlaceOrderRequest request = new PlaceOrderRequest();
        request.setApiType(PlaceOrderApiEnum.PLACE_CREDITS);
        request.setAppId(1L);
        request.setConsumerId(1001L);
        request.setCredits(100L);
        // The order number from the response is the only key the read-back below needs.
        String orderNum = orders.placeOrder(request).getOrderNum();
        System.out.println("order number: " + orderNum);
        System.out.println("order read back: " + json.writeValueAsString(orders.findByOrderNum(orderNum)));
    }
}
