package cn.com.talrevex.plugin.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClients;
import cn.com.talrevex.plugin.center.standin.PluginCenterServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

/**
 * 测试用：启动一次 plugin-center 替身并指向它，客户端都从 AdvancedFeignClients 取得
 */
public final class StandInClients {

    private static HttpServer server;

    private StandInClients() {
    }

    public static synchronized <T> T create(Class<T> type) throws IOException {
        if (server == null) {
            server = PluginCenterServer.start(0);
            System.setProperty("plugin-center.url", "http://localhost:" + server.getAddress().getPort());
        }
        return AdvancedFeignClients.create(type);
    }
}
