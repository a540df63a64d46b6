package cn.com.talrevex.plugin.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClients;
import cn.com.talrevex.plugin.center.standin.PluginCenterServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.function.Executable;

import static com.fasterxml.jackson.core.JsonParser.Feature.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * 测试用：只启动一次 plugin-center 替身并指向它，客户端由 AdvancedFeignClients 创建
 */
public final class StandInClients {

    /**
     * The method is synchronized and checks the property first, so the server starts only once
     * even when test classes are built in parallel. If the URL is already set, for example with
     * -D, no server starts and that address is used.
     */
    public static synchronized <T> T create(Class<T> type) throws Exception {
        if (System.getProperty("plugin-center.url") == null) {
            System.setProperty("plugin-center.url", "http://localhost:" + PluginCenterServer.start(0).getAddress().getPort());
        }
        return AdvancedFeignClients.create(type);
    }

    /** 由 {name:'value'} 形式的 JSON 建对象 */
    public static <T> T read(String json, Class<T> type) throws Exception {
        return new ObjectMapper().configure(ALLOW_SINGLE_QUOTES, true).configure(ALLOW_UNQUOTED_FIELD_NAMES, true).readValue(json, type);
    }

    public static void assertCode(String code, Executable call) {
        // Fails unless the call throws BizException, then compares that exception's code.
        assertEquals(code, assertThrows(BizException.class, call).getCode());
    }
}
