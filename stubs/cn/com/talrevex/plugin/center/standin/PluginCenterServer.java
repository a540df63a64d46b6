/*
 * 替身：plugin-center 服务端的 HTTP 入口，服务端无法获取；用 JDK HttpServer 把请求交给内存替身。
 */
package cn.com.talrevex.plugin.center.standin;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.plugin.center.api.enums.PluginCenterErrorEnum;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应答 POST /{接口名}/{方法名}：请求体 JSON 数组的每个元素按方法的参数类型转换后调用替身，结果写成 JSON；
 * BizException 应答 500 {"code","message"}。请求在同一个线程上依次处理，替身无需加锁
 */
public final class PluginCenterServer {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private PluginCenterServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("plugin-center stand-in on http://localhost:" + server.getAddress().getPort());
    }

    /**
     * 启动替身服务，端口 0 为任一空闲端口
     */
    public static HttpServer start(int port) throws IOException {
        ActivityOrderStandIn orders = new ActivityOrderStandIn();
        Map<String, Object> standIns = new HashMap<>();
        for (Object standIn : Arrays.asList(orders)) {
            standIns.put(standIn.getClass().getInterfaces()[0].getSimpleName(), standIn);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, standIns);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static BizException bizError(PluginCenterErrorEnum error) {
        return new BizException(error.getCode(), error.getMsg());
    }

    private static void answer(HttpExchange exchange, Map<String, Object> standIns) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Object standIn = path.length == 3 ? standIns.get(path[1]) : null;
        Method method = standIn == null ? null : Arrays.stream(standIn.getClass().getInterfaces()[0].getMethods())
                .filter(candidate -> candidate.getName().equals(path[2])).findFirst().orElse(null);
        if (method == null || !"POST".equals(exchange.getRequestMethod())) {
            write(exchange, 404, error(null, "no such method: " + exchange.getRequestURI().getPath()));
            return;
        }
        try {
            JsonNode body = MAPPER.readTree(exchange.getRequestBody());
            Type[] types = method.getGenericParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = MAPPER.convertValue(body.get(i), MAPPER.constructType(types[i]));
            }
            write(exchange, 200, method.invoke(standIn, args));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            boolean biz = cause instanceof BizException;
            write(exchange, 500, error(biz ? ((BizException) cause).getCode() : null, biz ? cause.getMessage() : String.valueOf(cause)));
        } catch (IllegalAccessException | RuntimeException e) {
            write(exchange, 400, error(null, String.valueOf(e)));
        }
    }

    private static Map<String, String> error(String code, String message) {
        Map<String, String> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("message", message);
        return error;
    }

    private static void write(HttpExchange exchange, int status, Object value) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(value);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
