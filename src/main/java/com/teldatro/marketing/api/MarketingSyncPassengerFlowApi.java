package com.teldatro.marketing.api;

import com.teldatro.marketing.common.model.ActionDetailVo;
import com.teldatro.marketing.common.model.BaseResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * This client resolves the teldatro-marketing-consumer service, not teldatro-marketing, and its path
 * carries that prefix.
 */
@FeignClient(value = "teldatro-marketing-consumer")
public interface MarketingSyncPassengerFlowApi {

    @PostMapping("/teldatro-marketing-consumer/resourcePlayData/marketingSyncPassengerFlow")
    BaseResult marketingSyncPassengerFlow(@RequestBody ActionDetailVo actionDetailVo);
}
