package cn.com.talrevex.plugin.center.api.remoteservice.plugin;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.plugin.center.api.request.credits.AddCreditsRequest;
import cn.com.talrevex.plugin.center.api.request.credits.QueryAnswerRequest;
import cn.com.talrevex.plugin.center.api.request.credits.SubCreditsRequest;
import cn.com.talrevex.plugin.center.api.response.CreditsPluginAnswerResponse;
import cn.com.talrevex.plugin.center.api.response.CreditsPluginResponse;

/**
 * 积分插件同步接口
 */
@AdvancedFeignClient
public interface RemoteCreditsPluginService {
    /**
     * 同步扣除积分
     * @param req 扣除积分请求
     * @return 插件响应
     */
    CreditsPluginResponse subCredits(SubCreditsRequest req);

    /**
     * 同步发放积分
     * @param req 加积分请求
     * @return 插件响应
     */
    CreditsPluginResponse addCredits(AddCreditsRequest req);

    /**
     * 查询答题结果
     * @param orderNum 订单号
     * @return 插件响应 答题结果
     */
    CreditsPluginAnswerResponse queryAnswer(String orderNum);

    /**
     * 查询积分兑换答题结果
     * @param request  请求
     * @return 插件响应 答题结果
     */
    CreditsPluginAnswerResponse queryCreditsAnswer(QueryAnswerRequest request);

    /**
     * 通知开发者相关插件
     * @param body
     */
    void notifyDeveloper(String body, boolean form);
}
