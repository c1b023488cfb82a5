package com.teldatro.marketing.api;

import com.teldatro.marketing.common.model.AIXinfaResourcesDto;
import com.teldatro.marketing.common.model.BaseResult;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "teldatro-marketing")
public interface AIXinfaResourceApi {
    /**
     * The group id travels as a bare JSON number in the request body, not as a query parameter.
     */
    @RequestMapping("/teldatro-marketing/feign/aiXinfaResource/getAiResourcesByGroupId")
    BaseResult<List<AIXinfaResourcesDto>> getAiResourcesByGroupId(@RequestBody Integer groupId);
}
