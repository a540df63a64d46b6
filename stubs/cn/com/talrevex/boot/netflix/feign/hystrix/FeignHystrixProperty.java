/*
 * 替身：框架的 Hystrix 线程池属性注解，原件无法获取；由 AdvancedFeignClients 读取。
 */
package cn.com.talrevex.boot.netflix.feign.hystrix;

import java.lang.annotation.*;

/**
 * 服务的 Hystrix 线程池属性，如 coreSize
 */
@Target({ElementType.TYPE, ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
public @interface FeignHystrixProperty {

    /**
     * 属性名
     */
    String name();

    /**
     * 属性值
     */
    String value();
}
