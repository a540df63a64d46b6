package cn.com.talrevex.plugin.center.api.remoteservice.order;

import cn.com.talrevex.api.bo.mq.MqDataParam;
import cn.com.talrevex.api.bo.mq.PluginTakeOrder;
import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.plugin.center.api.dto.ActivityOrderDto;
import cn.com.talrevex.plugin.center.api.request.IndependentPrizeRequest;
import cn.com.talrevex.plugin.center.api.request.PlaceOrderRequest;
import cn.com.talrevex.plugin.center.api.response.PlaceOrderResponse;

import java.util.Date;
import java.util.List;

/**
 * 提供活动插件相关订单的查询与创建
 */
@AdvancedFeignClient
public interface RemoteActivityOrderService {

    /**
     * 创建插件领奖的记录,  同步调用，返回orderNum
     * @param activityOrderDto 订单Dto
     * @return 当前订单号
     * @throws BizException internal error
     */
    String createOrder(ActivityOrderDto activityOrderDto) throws BizException;

    /**
     * 创建插件领奖记录并发送第三方
     * @param mqDataParam
     * @return
     * @throws BizException
     */
    String createOrderAndTakePrizeApi(MqDataParam mqDataParam) throws BizException;

    /**
     * 根据订单号查询订单详情
     * @param orderNum 订单号
     * @return 订单详情
     * @throws BizException internal error
     */
    ActivityOrderDto findByOrderNum(String orderNum) throws BizException;

    /**
     * 用户在插件上操作成功后通知结果，插件中心写入一条插件订单
     * @param request 请求参数看@see PlaceOrderRequest
     * @return 结果
     * @throws BizException 业务异常
     */
    PlaceOrderResponse placeOrder(PlaceOrderRequest request) throws BizException;

    /**
     * 根据订单id过期订单过期状态为等待
     * @param orderIdList
     * @return
     */
    List<String> exchangeStatusToOverdueBatch(List<String> orderIdList);

    /**
     * 根据用户id 活动id appKey 查询当天创建的订单
     * @param consumerId 用户id
     * @param activityId 活动id
     * @param appKey 应用appKey
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @return 订单详情
     */
    ActivityOrderDto findConsumerTalrevexActivity4day(long consumerId, Long activityId, String appKey, String startTime, String endTime);

    /**
     * 获取过期时间为当前时间的订单列表
     * @param startTime startTime
     * @param endTime endTime
     * @return 订单号列表
     */
    List<String> findByExpirationTime(String startTime, String endTime);

    /**
     * 查询用户指定时间内的单个活动订单列表
     * @param consumerId 用户ID
     * @param activityId 活动ID
     * @param appKey 应用Key
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @return 单个活动订单列表
     */
    List<ActivityOrderDto> listConsumerTalrevexActivityByDateForAtour(Long consumerId, Long activityId, String appKey, Date startDate, Date endDate);

    /**
     * 发放奖品
     * @param request request
     * @return 所有的订单信息
     * @throws BizException internal error
     */
    PlaceOrderResponse takePrize(IndependentPrizeRequest request) throws BizException;

    /**
     * 把订单状态更新为发放成功
     * @param orderNum 订单号
     * @return boolean
     */
    boolean updateAgainToSuccess(String orderNum);

    /**
     * 同步crm下单结算
     * @param pluginTakeOrder
     */
    void syncResult(PluginTakeOrder pluginTakeOrder);

    /**
     * 把订单状态更新为“发放中”
     * @param orderNum 订单号
     * @return boolean
     */

    boolean updateExchangeStatusToProcessing(String orderNum);

    /**
     * 把处于“发放中”的订单状态回滚为初始
     * @param orderNum 订单号
     * @return boolean
     */
    boolean rollbackExchangeStatusToInit(String orderNum);

    /**
     * 标记异步扣除积分兑换插件订单“是否回调给业务方”
     * @param orderNum 订单号
     * @return boolean
     */
    boolean updateConsumeCreditsStatusToNotified(String orderNum);

    /**
     * 更新订单状态为待开奖
     * @param orderNum 订单号
     * @param consumerId 用户ID
     * @param ip IP
     * @param activityName 活动名称
     * @return boolean
     */
    boolean updateExchangeStatusToWait(String orderNum, Long consumerId, String ip, String activityName);

    /**
     * 把订单状态更新为成功
     *
     * @param orderNum 订单号
     * @return boolean
     */
    boolean updateExchangeStatusToSuccess(String orderNum);
}
