/*
 * A Feign client, found under the service name teldatro-marketing, that fetches one enterprise's
 * configuration and returns it in an untyped BaseResult.
 */
package com.teldatro.marketing.api;

import com.teldatro.marketing.common.model.BaseResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "teldatro-marketing")
public interface EnterpriseConfigApi {

    /**
     * Although this is a POST, enterpriseId goes in the query string and the request carries no
     * body.
     */
    @PostMapping("/teldatro-marketing/feign/enterpriseConfig/getEnterpriseConfig")
    BaseResult getEnterpriseConfig(@RequestParam Integer enterpriseId);
}
