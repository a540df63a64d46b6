package cn.com.talrevex.plugin.center.api.remoteservice.plugin;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.plugin.center.api.dto.ActivityPluginDto;
import cn.com.talrevex.plugin.center.api.dto.ActivityPluginVistDto;
import cn.com.talrevex.plugin.center.api.enums.PopupTimeAreaEnum;

import java.util.List;
import java.util.Set;

/**
 * 插件透出
 */
@AdvancedFeignClient
public interface RemoteActivityPluginService {

    /**
     * 获取运营中的事前插件列表
     * @return 返回数据[]
     */
    List<ActivityPluginDto> findActivityPluginInfoList();

    /**
     * 获取插件信息
     * @param pluginId
     * @return
     * @throws BizException
     */
    ActivityPluginDto findById(Long pluginId) throws BizException;

    /**
     * 打开关闭 （状态）
     * @param pluginId
     * @param status
     * @return
     */
    Integer updateStatus(Long pluginId, Integer status);

    /**
     * 更新活动信息
     * @param pluginId
     * @param consumeLimit
     * @return
     */
    Integer updateActivityPluginInfo(Long pluginId, Integer consumeLimit);

    /**
     * 根据活动id和支持类型获取插件信息
     * @param activityId 活动id
     * @param supportEngineType 支持类型
     * @return 返回插件查看信息Dto
     */
    ActivityPluginVistDto findByActivityIdAndType(Long activityId, Integer supportEngineType);

    /**
     * 获取灵活组合规则
     * @param ids ids
     * @return 返回插件信息Dto列表
     */
    List<ActivityPluginDto> findByFlowRule(List<Long> ids);

    /**
     * 允许插件可以弹窗同步
     * @param appId
     */
    void addAppMarkForPopup(Long appId);

    /**
     * 获取允许弹窗的APP
     *
     * @param timeAreaEnum
     * @return
     */
    Set<Long> findAppMarkForPopup(PopupTimeAreaEnum timeAreaEnum);

    /**
     * 获取插件Dto列表
     * @param ids ids
     * @return  返回插件信息Dto列表
     */
    List<ActivityPluginDto> findByIds(List<Long> ids);

}
