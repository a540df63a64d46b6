package cn.com.talrevex.plugin.center.api.remoteservice.plugin;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.plugin.center.api.dto.ActivityPluginDto;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * 插件管控远程服务
 */
@AdvancedFeignClient
public interface RemoteActivityPluginBackendService {

    /**
     * 增加插件信息
     * @param activityPluginDto
     * @return
     * @throws BizException
     */
    ActivityPluginDto createActivityPluginInfo(ActivityPluginDto activityPluginDto) throws BizException;

    /**
     * 更新插件配置信息
     * @param activityPluginDto
     * @return
     * @throws BizException
     */
    Integer updateActivityPluginInfo(ActivityPluginDto activityPluginDto) throws BizException;

    /**
     * 插件限次完成后修改值为NULL
     * @param pluginCount
     * @param pluginId
     * @return
     * @throws BizException
     */
    Integer updatePluginLimitCountNull(Long pluginCount, Integer pluginId) throws BizException;

    /**
     * 根据id或去插件信息
     * @param id
     * @return
     * @throws BizException
     */
    ActivityPluginDto findById(Long id) throws BizException;

    /**
     * 更新打开状态
     * @param pluginId
     * @param status
     * @return
     * @throws BizException
     */
    Integer updateStatus(Long pluginId, Integer status) throws BizException;

    /**
     * 删除活动插件信息
     * @param pluginId
     * @return
     * @throws BizException
     */
    Integer dellActivityPlugin(Long pluginId) throws BizException;

    /**
     * 活动插件信息列表
     * @param pageNo
     * @param pageSize
     * @return
     * @throws BizException
     */
    List<ActivityPluginDto> findActivityPluginInfoList(Long activityId,String name,Integer pageNo, Integer pageSize) throws BizException;

    /**
     * 查询活动插件总条数
     * @param activityId
     * @return
     * @throws BizException
     */
    Long findPageCount(Long activityId, String name,Integer pageScope,Integer pageSize) throws BizException;

    /**
     * 更新自动关闭时间
     * @param autoOffDate
     * @param pluginId
     * @return
     * @throws BizException
     */
    Integer updateAutoOffDateNull(Date autoOffDate, Long pluginId) throws BizException;

    /**
     * 更新自动开启时间
     * @param autoOnDate
     * @param pluginId
     * @return
     * @throws BizException
     */
    Integer updateAutoOnDateNull(Date autoOnDate, Long pluginId) throws BizException;

    /**
     * 插件列表
     * @param activityId
     * @param supportEngineType
     * @param supportFlowType
     * @return
     * @throws BizException
     */
    List<ActivityPluginDto> findFilteredPluginsForMng(Long activityId, Integer supportEngineType, Integer supportFlowType, Long devId) throws BizException;

    /**
     * 灵活组合插件列表
     * @param ids
     * @return
     * @throws BizException
     */
    List<ActivityPluginDto> findPluginsByIds(List<Long> ids) throws BizException;

    /**
     * 灵活组合——排序后的灵活组合列表
     * @param pluginIds
     * @param activityId
     * @return
     * @throws BizException
     */
    List<ActivityPluginDto> findAndSortByIds(List<Long> pluginIds, Integer activityId) throws BizException ;

    /**
     * 自动开启插件
     * @return
     * @throws BizException
     */
    Set<Long> autoOnPlugin() throws BizException;

    /**
     * 插件列表(仅打开的)
     * @return
     * @throws BizException
     */
    List<ActivityPluginDto> findAllOpenPlugin() throws BizException;

    /**
     * 自动关闭插件时间扫描
     * @return
     * @throws BizException
     */
    Integer autoOffDateScan() throws BizException;

}
