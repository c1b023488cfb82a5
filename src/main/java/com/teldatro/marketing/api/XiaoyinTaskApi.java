/*
 * A Feign client that posts a device-to-task binding request to the teldatro-marketing service,
 * with the request given as a free-form map.
 */
package com.teldatro.marketing.api;

import com.teldatro.marketing.common.model.BaseResult;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "teldatro-marketing")
public interface XiaoyinTaskApi {
    /**
     * The whole map is serialized as the JSON body, so its keys must match the names the server
     * reads, and nothing here checks them.
     */
    @PostMapping("/teldatro-marketing/feign/xiaoyinTask/deviceBindTasks")
    BaseResult deviceBindTasks(@RequestBody Map<String,Object> params);
}
