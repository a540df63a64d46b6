/*
 * 替身：plugin-center 服务端的 HTTP 入口（服务端无法获取）。JDK HttpServer 应答 POST /{接口名}/{方法名}：参数按方法的
 * 参数类型转换后调用内存替身，异常应答 500 {"code","message"}；请求在一个线程上依次处理，替身无需加锁。
 */
package cn.com.talrevex.plugin.center.standin;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.plugin.center.api.enums.PluginCenterErrorEnum;
import com.fasterxml.jackson.databind.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;

public final class PluginCenterServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static void main(String[] args) throws IOException {
        System.out.println("plugin-center stand-in on http://localhost:" + start(Integer.parseInt(args[0])).getAddress().getPort());
    }

    /**
     * 启动替身服务，端口 0 为任一空闲端口
     */
    public static HttpServer start(int port) throws IOException {
        ActivityOrderStandIn orders = new ActivityOrderStandIn();
        ActivityPluginBackendStandIn plugins = new ActivityPluginBackendStandIn();
        Map<String, Object> standIns = new HashMap<>();
        for (Object standIn : Arrays.asList(orders, plugins, new ActivityPluginStandIn(plugins))) {
            for (Class<?> type : standIn.getClass().getInterfaces()) {
                standIns.put(type.getSimpleName(), standIn);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, standIns));
        server.start();
        return server;
    }

    static void check(boolean failed, PluginCenterErrorEnum error) throws BizException {
        if (failed) {
            throw new BizException(error.getCode(), error.getMsg());
        }
    }

    private static void answer(HttpExchange exchange, Map<String, Object> standIns) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Object standIn = standIns.get(path.length == 3 ? path[1] : "");
        int status = 200;
        Object result;
        try {
            Method method = Arrays.stream(standIn.getClass().getMethods())
                    .filter(candidate -> candidate.getName().equals(path[2])).findFirst().get();
            JsonNode body = MAPPER.readTree(exchange.getRequestBody());
            Type[] types = method.getGenericParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = MAPPER.convertValue(body.get(i), MAPPER.constructType(types[i]));
            }
            result = method.invoke(standIn, args);
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            String code = cause instanceof BizException ? ((BizException) cause).getCode() : null;
            result = MAPPER.createObjectNode().put("code", code).put("message", code == null ? cause.toString() : cause.getMessage());
            status = 500;
        }
        byte[] bytes = MAPPER.writeValueAsBytes(result);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
