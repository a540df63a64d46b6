/*
 * 替身：框架把 @AdvancedFeignClient 接口变成客户端的部分（原件无法获取），工作交给 Feign、Jackson 与 Hystrix：
 * 每个方法 POST /{接口名}/{方法名}，请求体为全部参数的 JSON 数组，基础地址取系统属性 {服务名}.url。
 */
package cn.com.talrevex.boot.netflix.feign;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
import com.fasterxml.jackson.databind.*;
import com.netflix.config.ConfigurationManager;
import feign.*;
import feign.hystrix.HystrixFeign;
import feign.jackson.*;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.function.Predicate;

public final class AdvancedFeignClients {

    public static <T> T create(Class<T> type) {
        AdvancedFeignClient client = find(type, AdvancedFeignClient.class, found -> !found.value().isEmpty());
        String service = client.value();
        FeignHystrixProperty property = find(type, FeignHystrixProperty.class, found -> true);
        ConfigurationManager.getConfigInstance().setProperty("hystrix.command.default.execution.timeout.enabled", false);
        if (property != null) {
            ConfigurationManager.getConfigInstance().setProperty("hystrix.threadpool." + service + "." + property.name(), property.value());
        }
        return HystrixFeign.builder()
                .contract(new PostEachMethodContract())
                .encoder(new JacksonEncoder())
                .decoder(new JacksonDecoder())
                .errorDecoder(AdvancedFeignClients::decodeError)
                .target(new Target.HardCodedTarget<>(type, service, System.getProperty(service + ".url")));
    }

    /** 接口上可用的注解，否则所在包或最近的上级包 package-info 上的注解 */
    private static <A extends Annotation> A find(Class<?> type, Class<A> annotationType, Predicate<A> usable) {
        A found = type.getAnnotation(annotationType);
        for (String pkg = type.getName(); (found == null || !usable.test(found)) && pkg.lastIndexOf('.') > 0; ) {
            pkg = pkg.substring(0, pkg.lastIndexOf('.'));
            try {
                found = Class.forName(pkg + ".package-info", false, type.getClassLoader()).getAnnotation(annotationType);
            } catch (ClassNotFoundException e) {
                found = null;
            }
        }
        return found;
    }

    /** 错误应答 {"code","message"} 变为 BizException，其余按 Feign 的处理 */
    private static Exception decodeError(String methodKey, Response response) {
        FeignException error = FeignException.errorStatus(methodKey, response);
        try {
            JsonNode body = new ObjectMapper().readTree(error.content());
            if (body.hasNonNull("code")) {
                return new BizException(body.get("code").asText(), body.path("message").asText());
            }
        } catch (IOException | RuntimeException e) {
            // 不是 JSON 的应答
        }
        return error;
    }

    private static final class PostEachMethodContract extends AlwaysEncodeBodyContract {

        PostEachMethodContract() {
            registerClassAnnotation(AdvancedFeignClient.class, (annotation, data) -> data.template()
                    .method(Request.HttpMethod.POST).uri("/" + data.targetType().getSimpleName() + "/" + data.method().getName()));
        }
    }
}
