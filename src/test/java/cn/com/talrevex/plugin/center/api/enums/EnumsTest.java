/*
 * Unit tests of the lookup and naming rules in the enum package; they need no server.
 */
package cn.com.talrevex.plugin.center.api.enums;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EnumsTest {

    @Test
    void verificyModeIsFoundByCode() {
        assertEquals(PluginJoinVerificyModeEnum.NEW_USER_COLLECT, PluginJoinVerificyModeEnum.getVerificyModeByCode(21));
        // 9 is an unknown code, and null must not throw; both give null.
        assertNull(PluginJoinVerificyModeEnum.getVerificyModeByCode(9));
        assertNull(PluginJoinVerificyModeEnum.getVerificyModeByCode(null));
    }

    @Test
    void redisKeyPrefixComesFromConstantName() {
        // The prefix comes from the constant's name, so renaming the constant changes the prefix.
        assertEquals("PC_K001_", RedisKeySpace.K001.toString());
    }

    @Test
    void errorConstantNamesRepeatTheirCodes() {
        for (PluginCenterErrorEnum error : PluginCenterErrorEnum.values()) {
            // Every error constant must be named CODE_ followed by its code, so adding one whose
            // name does not match fails here.
            assertEquals(error.name(), "CODE_" + error.getCode());
        }
    }

    @Test
    void popupTimeAreaStartsInclusiveAndEndsExclusive() {
        assertEquals(PopupTimeAreaEnum.MORNING, PopupTimeAreaEnum.getByHour(11));
        assertEquals(PopupTimeAreaEnum.AFTERNOON, PopupTimeAreaEnum.getByHour(12));
        // Hour 24 lies past every range's exclusive end.
        assertNull(PopupTimeAreaEnum.getByHour(24));
    }
}
