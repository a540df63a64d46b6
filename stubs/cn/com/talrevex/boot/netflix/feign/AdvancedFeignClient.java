/*
 * 替身：框架的 Feign 客户端注解，原件无法获取；由 AdvancedFeignClients 读取。
 */
package cn.com.talrevex.boot.netflix.feign;

import java.lang.annotation.*;

/**
 * 标记远程服务接口；写在接口或 package-info 上，value 为服务名
 */
@Target({ElementType.TYPE, ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
public @interface AdvancedFeignClient {

    /**
     * 服务名，为空时取包上的注解
     */
    String value() default "";
}
