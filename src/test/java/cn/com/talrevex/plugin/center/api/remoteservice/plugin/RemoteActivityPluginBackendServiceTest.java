package cn.com.talrevex.plugin.center.api.remoteservice.plugin;

import cn.com.talrevex.plugin.center.api.dto.ActivityPluginDto;
import org.junit.jupiter.api.Test;

import java.util.*;
import java.util.stream.Collectors;

import static cn.com.talrevex.plugin.center.api.remoteservice.StandInClients.*;
import static org.junit.jupiter.api.Assertions.*;

class RemoteActivityPluginBackendServiceTest {

    private final RemoteActivityPluginBackendService backend = create(RemoteActivityPluginBackendService.class);

    RemoteActivityPluginBackendServiceTest() throws Exception {
    }

    /**
     * This helper is static so that other test classes can use it. It builds its own client, which
     * goes to the same running server, and returns the id assigned on creation.
     */
    static Long plugin(String json) throws Exception {
        return create(RemoteActivityPluginBackendService.class).createActivityPluginInfo(read(json, ActivityPluginDto.class)).getId();
    }

    static List<Long> ids(List<ActivityPluginDto> plugins) {
        return plugins.stream().map(ActivityPluginDto::getId).collect(Collectors.toList());
    }

    @Test
    void createUpdateFindDelete() throws Exception {
        ActivityPluginDto plugin = backend.findById(plugin("{name:'签到'}"));
        plugin.setName("签到2");
        assertEquals(1, backend.updateActivityPluginInfo(plugin));
        assertEquals("签到2", backend.findById(plugin.getId()).getName());
        // Deleting reports one row changed, after which findById gives null instead of throwing.
        assertEquals(1, backend.dellActivityPlugin(plugin.getId()));
        assertNull(backend.findById(plugin.getId()));
    }

    @Test
    void listPlugins() throws Exception {
        Long a = plugin("{activityId:301,name:'转盘A',status:1}");
        Long b = plugin("{activityId:301,name:'转盘B',status:0}");
        Long c = plugin("{activityId:301,name:'签到',status:1}");
        Long d = plugin("{activityId:302,supportEngineType:1}");
        // Both calls filter activity 301 by the name part 转盘, which matches a and b but not c. The
        // list call must return b alone, and the count call must report 2.
        assertEquals(Collections.singletonList(b), ids(backend.findActivityPluginInfoList(301L, "转盘", 2, 1)));
        assertEquals(2L, backend.findPageCount(301L, "转盘", 1, 1));
        // Only d belongs to activity 302 with engine type 1.
        assertEquals(Collections.singletonList(d), ids(backend.findFilteredPluginsForMng(302L, 1, null, null)));
        // Ids come back in the order they were asked for, and the unknown id -1 is dropped.
        assertEquals(Arrays.asList(c, a), ids(backend.findPluginsByIds(Arrays.asList(c, -1L, a))));
        // d is left out because it belongs to activity 302, not 301.
        assertEquals(Arrays.asList(c, a), ids(backend.findAndSortByIds(Arrays.asList(c, d, a), 301)));
        List<Long> open = ids(backend.findAllOpenPlugin());
        // The check uses contains because plugins from other tests are also open on the shared
        // server.
        assertTrue(open.contains(a) && !open.contains(b));
    }

    @Test
    void limitCountAndAutoOnOff() throws Exception {
        Long closed = plugin("{status:0}");
        Long open = plugin("{status:1}");
        Date past = new Date(System.currentTimeMillis() - 60_000L);
        // One row is updated and the limit count becomes 5; the id is passed as an int here.
        assertEquals(1, backend.updatePluginLimitCountNull(5L, closed.intValue()));
        assertEquals(5L, backend.findById(closed).getLimitCount());
        // Both dates lie a minute in the past, so the scans below act on them at once.
        backend.updateAutoOnDateNull(past, closed);
        backend.updateAutoOffDateNull(past, open);
        // Exactly the closed plugin whose on-time has passed must be reported.
        assertEquals(Collections.singleton(closed), backend.autoOnPlugin());
        // The scan affects one plugin, the open one, which then reads back with status 0.
        assertEquals(1, backend.autoOffDateScan());
        assertEquals(0, backend.findById(open).getStatus());
        backend.updateAutoOffDateNull(null, open);
        assertNull(backend.findById(open).getAutoOffDate());
    }
}
