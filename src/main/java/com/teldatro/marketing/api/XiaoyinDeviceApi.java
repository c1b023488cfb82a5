/*
 * A Feign client on the teldatro-marketing service that links a device, given by its id, to an
 * area, given by its areaId.
 */
package com.teldatro.marketing.api;

import com.teldatro.marketing.common.model.BaseResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Both Long ids are sent as query parameters, and the raw BaseResult leaves the caller to know
 * what data type the reply holds.
 */
@FeignClient(value = "teldatro-marketing")
public interface XiaoyinDeviceApi {
    /**
     * 设备绑定区域
     *
     * @param id
     * @param areaId
     */
    @PostMapping("/teldatro-marketing/feign/xiaoyinDevice/deviceBindArea")
    BaseResult deviceBindArea(@RequestParam Long id, @RequestParam Long areaId);
}
