/*
 * A Feign client that sends a DeptTodoEventVo to the teldatro-marketing service and returns the
 * service's reply as an untyped BaseResult.
 */
package com.teldatro.marketing.api;

import com.teldatro.marketing.common.model.BaseResult;
import com.teldatro.marketing.common.model.DeptTodoEventVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "teldatro-marketing")
public interface XinfaSendApi {

    /**
     * The event object is serialized in full as the JSON request body.
     */
    @PostMapping("/teldatro-marketing/feign/xinfaSend/xinfaSendTodo")
    BaseResult xinfaSendTodo(@RequestBody DeptTodoEventVo deptTodoEventVo);
}
