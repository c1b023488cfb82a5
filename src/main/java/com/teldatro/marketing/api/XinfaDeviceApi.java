/*
 * A Feign GET to the teldatro-marketing service that looks up a device by its MAC address and
 * returns it in a typed BaseResult.
 */
package com.teldatro.marketing.api;

import com.teldatro.marketing.common.model.BaseResult;
import com.teldatro.marketing.common.model.XinfaDeviceDto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "teldatro-marketing")
public interface XinfaDeviceApi {

    /**
     * The mac string is put into the query string as it is given, so any normalizing of case or
     * separators is the caller's job.
     */
    @GetMapping("/teldatro-marketing/feign/xinfaDevice/getDeviceByMac")
    BaseResult<XinfaDeviceDto> getDeviceByMac(@RequestParam String mac);
}
