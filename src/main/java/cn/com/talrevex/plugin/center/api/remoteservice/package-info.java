/**
 * Annotates the remoteservice package with the client name "plugin-center" and the Hystrix
 * property coreSize set to 120.
 */
@AdvancedFeignClient("plugin-center")
@FeignHystrixProperty(name = "coreSize", value = "120")
package cn.com.talrevex.plugin.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
