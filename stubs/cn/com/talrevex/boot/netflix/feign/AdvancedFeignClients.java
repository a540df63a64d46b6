/*
 * 替身：框架把 @AdvancedFeignClient 接口变成客户端的部分，原件无法获取；工作交给 Feign 与 Hystrix。
 */
package cn.com.talrevex.boot.netflix.feign;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.netflix.config.ConfigurationManager;
import com.netflix.hystrix.HystrixCommand;
import com.netflix.hystrix.HystrixCommandGroupKey;
import com.netflix.hystrix.HystrixCommandKey;
import com.netflix.hystrix.HystrixCommandProperties;
import com.netflix.hystrix.exception.HystrixBadRequestException;
import feign.AlwaysEncodeBodyContract;
import feign.Feign;
import feign.Request;
import feign.Response;
import feign.Util;
import feign.codec.ErrorDecoder;
import feign.hystrix.HystrixFeign;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.function.Predicate;

/**
 * 为 @AdvancedFeignClient 接口创建客户端：每个方法 POST /{接口名}/{方法名}，请求体为全部参数的 JSON 数组，
 * 基础地址取系统属性 {服务名}.url
 */
public final class AdvancedFeignClients {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private AdvancedFeignClients() {
    }

    public static <T> T create(Class<T> type) {
        AdvancedFeignClient client = find(type, AdvancedFeignClient.class, found -> !found.value().isEmpty());
        if (client == null) {
            throw new IllegalArgumentException("no @AdvancedFeignClient service name for " + type.getName());
        }
        String service = client.value();
        FeignHystrixProperty property = find(type, FeignHystrixProperty.class, found -> true);
        if (property != null) {
            ConfigurationManager.getConfigInstance()
                    .setProperty("hystrix.threadpool." + service + "." + property.name(), property.value());
        }
        String url = System.getProperty(service + ".url");
        if (url == null) {
            throw new IllegalStateException("system property " + service + ".url is not set");
        }
        T hystrixClient = HystrixFeign.builder()
                .contract(new PostEachMethodContract())
                .encoder(new JacksonEncoder())
                .decoder(new JacksonDecoder())
                .errorDecoder(AdvancedFeignClients::decodeError)
                .setterFactory((target, method) -> HystrixCommand.Setter
                        .withGroupKey(HystrixCommandGroupKey.Factory.asKey(service))
                        .andCommandKey(HystrixCommandKey.Factory.asKey(Feign.configKey(type, method)))
                        .andCommandPropertiesDefaults(HystrixCommandProperties.Setter().withExecutionTimeoutEnabled(false)))
                .target(type, url);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            try {
                return method.invoke(hystrixClient, args);
            } catch (InvocationTargetException e) {
                Throwable thrown = e.getCause();
                throw thrown.getCause() instanceof BizException ? thrown.getCause() : thrown;
            }
        }));
    }

    /**
     * 先找接口上的注解，再依次找所在包及上级包 package-info 上的注解
     */
    private static <A extends Annotation> A find(Class<?> type, Class<A> annotationType, Predicate<A> usable) {
        A found = type.getAnnotation(annotationType);
        String pkg = type.getName();
        while ((found == null || !usable.test(found)) && pkg.lastIndexOf('.') > 0) {
            pkg = pkg.substring(0, pkg.lastIndexOf('.'));
            try {
                found = Class.forName(pkg + ".package-info", false, type.getClassLoader()).getAnnotation(annotationType);
            } catch (ClassNotFoundException e) {
                found = null;
            }
        }
        return found != null && usable.test(found) ? found : null;
    }

    /**
     * 错误应答 {"code","message"} 变为 BizException；包在 HystrixBadRequestException 里，不计入熔断也不走降级
     */
    private static Exception decodeError(String methodKey, Response response) {
        byte[] body = new byte[0];
        try {
            body = response.body() == null ? body : Util.toByteArray(response.body().asInputStream());
            JsonNode error = MAPPER.readTree(body);
            if (error != null && error.hasNonNull("code")) {
                BizException bizException = new BizException(error.get("code").asText(), error.path("message").asText(null));
                return new HystrixBadRequestException(bizException.getMessage(), bizException);
            }
        } catch (IOException e) {
            // 不是 JSON 的错误应答交给 Feign 默认处理
        }
        return new ErrorDecoder.Default().decode(methodKey, response.toBuilder().body(body).build());
    }

    /**
     * 每个方法 POST /{接口名}/{方法名}，全部参数编码为请求体
     */
    private static final class PostEachMethodContract extends AlwaysEncodeBodyContract {

        PostEachMethodContract() {
            registerClassAnnotation(AdvancedFeignClient.class, (annotation, data) -> data.template()
                    .method(Request.HttpMethod.POST)
                    .uri("/" + data.targetType().getSimpleName() + "/" + data.method().getName())
                    .header("Content-Type", "application/json"));
        }
    }
}
