/*
 * 替身：plugin-center 服务端的插件管控部分（服务端无法获取），插件按id存在内存中，状态 1 打开，0 关闭。
 */
package cn.com.talrevex.plugin.center.standin;

import cn.com.talrevex.plugin.center.api.dto.ActivityPluginDto;
import cn.com.talrevex.plugin.center.api.remoteservice.plugin.RemoteActivityPluginBackendService;

import java.util.*;
import java.util.function.*;
import java.util.stream.Collectors;

public class ActivityPluginBackendStandIn implements RemoteActivityPluginBackendService {

    static final int OPEN = 1, CLOSED = 0;

    /** 插件id -> 插件，按id递增 */
    private final Map<Long, ActivityPluginDto> plugins = new LinkedHashMap<>();
    /** 插件id计数 */
    private long pluginCounter;

    @Override
    public ActivityPluginDto createActivityPluginInfo(ActivityPluginDto activityPluginDto) {
        activityPluginDto.setId(++pluginCounter);
        activityPluginDto.setStatus(activityPluginDto.getStatus() == null ? CLOSED : activityPluginDto.getStatus());
        plugins.put(pluginCounter, activityPluginDto);
        return activityPluginDto;
    }

    @Override
    public Integer updateActivityPluginInfo(ActivityPluginDto activityPluginDto) {
        return plugins.replace(activityPluginDto.getId(), activityPluginDto) == null ? 0 : 1;
    }

    @Override
    public Integer updatePluginLimitCountNull(Long pluginCount, Integer pluginId) {
        return update(pluginId.longValue(), plugin -> plugin.setLimitCount(pluginCount));
    }

    @Override
    public ActivityPluginDto findById(Long id) {
        return plugins.get(id);
    }

    @Override
    public Integer updateStatus(Long pluginId, Integer status) {
        return update(pluginId, plugin -> plugin.setStatus(status));
    }

    @Override
    public Integer dellActivityPlugin(Long pluginId) {
        return plugins.remove(pluginId) == null ? 0 : 1;
    }

    @Override
    public List<ActivityPluginDto> findActivityPluginInfoList(Long activityId, String name, Integer pageNo, Integer pageSize) {
        return listed(activityId, name).stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).collect(Collectors.toList());
    }

    @Override
    public Long findPageCount(Long activityId, String name, Integer pageScope, Integer pageSize) {
        return (long) listed(activityId, name).size();
    }

    private List<ActivityPluginDto> listed(Long activityId, String name) {
        return select(plugin -> given(activityId, plugin.getActivityId())
                && (name == null || plugin.getName() != null && plugin.getName().contains(name)));
    }

    @Override
    public Integer updateAutoOffDateNull(Date autoOffDate, Long pluginId) {
        return update(pluginId, plugin -> plugin.setAutoOffDate(autoOffDate));
    }

    @Override
    public Integer updateAutoOnDateNull(Date autoOnDate, Long pluginId) {
        return update(pluginId, plugin -> plugin.setAutoOnDate(autoOnDate));
    }

    @Override
    public List<ActivityPluginDto> findFilteredPluginsForMng(Long activityId, Integer supportEngineType, Integer supportFlowType, Long devId) {
        return select(plugin -> given(activityId, plugin.getActivityId()) && given(supportEngineType, plugin.getSupportEngineType())
                && given(supportFlowType, plugin.getSupportFlowType()) && given(devId, plugin.getDevId()));
    }

    @Override
    public List<ActivityPluginDto> findPluginsByIds(List<Long> ids) {
        return ids.stream().map(plugins::get).filter(Objects::nonNull).collect(Collectors.toList());
    }

    @Override
    public List<ActivityPluginDto> findAndSortByIds(List<Long> pluginIds, Integer activityId) {
        return findPluginsByIds(pluginIds).stream()
                .filter(plugin -> given(activityId == null ? null : activityId.longValue(), plugin.getActivityId()))
                .collect(Collectors.toList());
    }

    @Override
    public Set<Long> autoOnPlugin() {
        List<ActivityPluginDto> due = select(plugin -> Objects.equals(plugin.getStatus(), CLOSED) && due(plugin.getAutoOnDate()));
        due.forEach(plugin -> plugin.setStatus(OPEN));
        return due.stream().map(ActivityPluginDto::getId).collect(Collectors.toCollection(TreeSet::new));
    }

    @Override
    public List<ActivityPluginDto> findAllOpenPlugin() {
        return select(ActivityPluginBackendStandIn::isOpen);
    }

    @Override
    public Integer autoOffDateScan() {
        List<ActivityPluginDto> due = select(plugin -> isOpen(plugin) && due(plugin.getAutoOffDate()));
        due.forEach(plugin -> plugin.setStatus(CLOSED));
        return due.size();
    }

    static boolean isOpen(ActivityPluginDto plugin) {
        return Objects.equals(plugin.getStatus(), OPEN);
    }

    private static boolean due(Date date) {
        return date != null && !date.after(new Date());
    }

    /** 未给出条件或取值相等 */
    private static boolean given(Object wanted, Object value) {
        return wanted == null || wanted.equals(value);
    }

    private List<ActivityPluginDto> select(Predicate<ActivityPluginDto> filter) {
        return plugins.values().stream().filter(filter).collect(Collectors.toList());
    }

    Integer update(Long pluginId, Consumer<ActivityPluginDto> change) {
        ActivityPluginDto plugin = plugins.get(pluginId);
        if (plugin != null) {
            change.accept(plugin);
        }
        return plugin == null ? 0 : 1;
    }
}
