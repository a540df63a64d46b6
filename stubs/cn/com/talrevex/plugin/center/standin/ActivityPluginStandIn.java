/*
 * 替身：plugin-center 服务端的插件透出部分（服务端无法获取），通过插件管控替身工作，只透出打开的插件。
 */
package cn.com.talrevex.plugin.center.standin;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.plugin.center.api.dto.*;
import cn.com.talrevex.plugin.center.api.enums.*;
import cn.com.talrevex.plugin.center.api.remoteservice.plugin.RemoteActivityPluginService;

import java.util.*;
import java.util.stream.Collectors;

public class ActivityPluginStandIn implements RemoteActivityPluginService {

    /** 插件管控替身 */
    private final ActivityPluginBackendStandIn backend;
    /** 时间段 -> 允许弹窗的应用id */
    private final Map<PopupTimeAreaEnum, Set<Long>> popupApps = new EnumMap<>(PopupTimeAreaEnum.class);

    public ActivityPluginStandIn(ActivityPluginBackendStandIn backend) {
        this.backend = backend;
    }

    @Override
    public List<ActivityPluginDto> findActivityPluginInfoList() {
        return backend.findAllOpenPlugin();
    }

    @Override
    public ActivityPluginDto findById(Long pluginId) throws BizException {
        ActivityPluginDto plugin = backend.findById(pluginId);
        PluginCenterServer.check(plugin == null || !ActivityPluginBackendStandIn.isOpen(plugin), PluginCenterErrorEnum.CODE_2005001004);
        return plugin;
    }

    @Override
    public Integer updateStatus(Long pluginId, Integer status) {
        return backend.updateStatus(pluginId, status);
    }

    @Override
    public Integer updateActivityPluginInfo(Long pluginId, Integer consumeLimit) {
        return backend.update(pluginId, plugin -> plugin.setConsumeLimit(consumeLimit));
    }

    @Override
    public ActivityPluginVistDto findByActivityIdAndType(Long activityId, Integer supportEngineType) {
        return open(backend.findFilteredPluginsForMng(activityId, supportEngineType, null, null)).stream().findFirst().map(plugin -> {
            ActivityPluginVistDto vist = new ActivityPluginVistDto();
            vist.setId(plugin.getId());
            vist.setName(plugin.getName());
            return vist;
        }).orElse(null);
    }

    @Override
    public List<ActivityPluginDto> findByFlowRule(List<Long> ids) {
        return open(backend.findPluginsByIds(ids));
    }

    @Override
    public void addAppMarkForPopup(Long appId) {
        PopupTimeAreaEnum area = PopupTimeAreaEnum.getByHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        popupApps.computeIfAbsent(area, key -> new LinkedHashSet<>()).add(appId);
    }

    @Override
    public Set<Long> findAppMarkForPopup(PopupTimeAreaEnum timeAreaEnum) {
        return popupApps.getOrDefault(timeAreaEnum, Collections.emptySet());
    }

    @Override
    public List<ActivityPluginDto> findByIds(List<Long> ids) {
        return backend.findPluginsByIds(ids);
    }

    private static List<ActivityPluginDto> open(List<ActivityPluginDto> plugins) {
        return plugins.stream().filter(ActivityPluginBackendStandIn::isOpen).collect(Collectors.toList());
    }
}
