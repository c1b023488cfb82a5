/*
 * Spring Cloud OpenFeign turns each method of this interface into an HTTP call to the
 * "boss-marketing" service, binding every argument as a named query parameter and returning the
 * remote CommonResult. The calls share no state and need no order; arguments marked required =
 * false may be passed as null.
 */
package com.teldatro.marketing.api;

import com.teldatro.marketing.common.model.CommonResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The value is the service name used for lookup, not a URL. No path is set at the client level, so
 * each mapping spells out the full path. With no HTTP method given, the Feign contract sends GET.
 */
@FeignClient(value = "boss-marketing")
public interface MarketingFixedApi {
    /**
     * 根据taskId重试相应的报告
     */
    @RequestMapping("/boss-marketing/api/boss/marketing/report/retryExportTask")
    CommonResult retryExportTask(@RequestParam("taskId") Integer taskId);

    /**
     * 根据播控机id，根据需求发送下发
     */
    @RequestMapping("/boss-marketing/api/boss/marketing/xiaoyin/sendXiaoYinPlayTask")
    CommonResult sendXiaoYinPlayTask(@RequestParam("deviceIds") String deviceIds);

    /**
     * 根据播控机id删除信息
     */
    @RequestMapping("/boss-marketing/api/boss/marketing/config/marketing/deleteDeviceById")
    CommonResult deleteDeviceById(@RequestParam("deviceId") Long deviceId, @RequestParam("userId") Long userId, @RequestParam(value = "groupId",required = false) Long groupId,
                                  @RequestParam(value = "showName",required = false) String showName, @RequestParam(value = "userName",required = false) String userName);

    /**
     * 根据播控机id删除信息
     */
    @RequestMapping("/boss-marketing/api/boss/marketing/xiaoyin/marketing/delXiaoYinDevice")
    CommonResult delXiaoYinDevice(@RequestParam(value = "deviceId",required = false) Long deviceId, @RequestParam(value = "deptId",required = false) Integer deptId, @RequestParam("userId") Long userId, @RequestParam(value = "groupId",required = false) Long groupId,
                                  @RequestParam(value = "showName",required = false) String showName, @RequestParam(value = "userName",required = false) String userName);
}
