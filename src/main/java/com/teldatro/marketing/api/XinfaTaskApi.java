/*
 * A Feign client that asks the teldatro-marketing service to run its task-time cleanup for one
 * enterprise.
 */
package com.teldatro.marketing.api;

import com.teldatro.marketing.common.model.BaseResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "teldatro-marketing")
public interface XinfaTaskApi {
    /**
     * enterpriseId travels in the query string of a POST, and the raw BaseResult means its payload
     * type is not checked at compile time.
     */
    @PostMapping("/teldatro-marketing/feign/xinfaTask/cleanXinFaTaskTimeForSecond")
    BaseResult cleanXinFaTaskTimeForSecond(@RequestParam Integer enterpriseId);
}
