package cn.com.talrevex.plugin.center.api.remoteservice.plugin;

import cn.com.talrevex.plugin.center.api.enums.PopupTimeAreaEnum;
import org.junit.jupiter.api.Test;

import java.util.*;

import static cn.com.talrevex.plugin.center.api.remoteservice.StandInClients.*;
import static cn.com.talrevex.plugin.center.api.remoteservice.plugin.RemoteActivityPluginBackendServiceTest.*;
import static org.junit.jupiter.api.Assertions.*;

class RemoteActivityPluginServiceTest {

    private final RemoteActivityPluginService front = create(RemoteActivityPluginService.class);

    RemoteActivityPluginServiceTest() throws Exception {
    }

    @Test
    void showOpenPluginsOnly() throws Exception {
        Long closed = plugin("{activityId:401,status:0,supportEngineType:1}");
        Long open = plugin("{activityId:401,status:1,supportEngineType:1}");
        List<Long> both = Arrays.asList(closed, open);
        List<Long> listed = ids(front.findActivityPluginInfoList());
        assertTrue(listed.contains(open));
        assertFalse(listed.contains(closed));
        // Reading a closed plugin by id is refused with code 2005001004, while findByIds below
        // still returns both plugins.
        assertCode("2005001004", () -> front.findById(closed));
        assertEquals(both, ids(front.findByIds(both)));
        // findByFlowRule keeps only the open one of the two plugins.
        assertEquals(Collections.singletonList(open), ids(front.findByFlowRule(both)));
        // Both plugins have activity 401 and engine type 1; the open one is expected.
        assertEquals(open, front.findByActivityIdAndType(401L, 1).getId());
    }

    @Test
    void updateStatusAndConsumeLimit() throws Exception {
        Long plugin = plugin("{status:0}");
        assertEquals(1, front.updateStatus(plugin, 1));
        // The second argument becomes the consume limit, which findById then reads back as 3.
        assertEquals(1, front.updateActivityPluginInfo(plugin, 3));
        assertEquals(3, front.findById(plugin).getConsumeLimit());
    }

    @Test
    void markAppForPopupInCurrentTimeArea() {
        front.addAppMarkForPopup(88L);
        // The area comes from the JVM clock's current hour. For example, at 14:00 getByHour gives
        // AFTERNOON, so app 88 must be listed in that area and in no other.
        PopupTimeAreaEnum now = PopupTimeAreaEnum.getByHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        for (PopupTimeAreaEnum area : PopupTimeAreaEnum.values()) {
            assertEquals(area == now, front.findAppMarkForPopup(area).contains(88L));
        }
    }
}
