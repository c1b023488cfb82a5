/*
 * Declares a Spring Cloud OpenFeign client whose methods become HTTP calls to a remote service, so
 * callers invoke plain Java methods and Feign builds each request from the annotations. Scalar ids
 * travel as query parameters marked @RequestParam, while lists and objects are serialized into a
 * JSON body marked @RequestBody. Every response is wrapped in BaseResult, typed with its payload
 * where one is expected and left raw or Void where only the outcome matters. The interface keeps
 * no state, so calls can be made in any order.
 */
package com.teldatro.marketing.api;

import com.teldatro.marketing.common.model.BaseResult;
import com.teldatro.marketing.common.model.DeviceDetailDto;
import com.teldatro.marketing.common.model.DeviceOperationRecordDto;
import com.teldatro.marketing.common.model.IdNumDTO;
import com.teldatro.marketing.common.model.MarketingDeptDeviceDto;
import com.teldatro.marketing.common.model.SaveXiaoyinDevice;
import com.teldatro.marketing.common.model.XiaoyinDeptMsgDto;
import com.teldatro.marketing.common.model.XinfaTaskDeviceDto;
import com.teldatro.marketing.common.model.XinfaTaskVo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * No URL is set, so the name is resolved as a service through discovery, and every path must
 * repeat the "/teldatro-marketing" prefix itself.
 */
@FeignClient("teldatro-marketing")
public interface MarketingApi {

    /**
     * Both parameters are required query parameters even on this POST, and the raw BaseResult
     * leaves any payload untyped for the caller to cast.
     */
    @PostMapping("/teldatro-marketing/xinfaMission/deleteDeviceByDeptIds")
    BaseResult deleteDeviceByDeptIds(@RequestParam Integer enterpriseId, @RequestParam Integer deptId);

    /**
     * The department ids go as a JSON array of Long in the body, and one IdNumDTO list comes back
     * for the whole batch.
     */
    @PostMapping("/teldatro-marketing/deviceSummary/getDeviceNumByDepId")
    BaseResult<List<IdNumDTO>> getDeviceNumByDepId(@RequestBody List<Long> deptIds);

    /**
     * Ids here are Integer, unlike the Long ids of getDeviceNumByDepId, so callers holding Long
     * ids must convert each element.
     */
    @PostMapping("/teldatro-marketing/deviceSummary/getHasXinfaDeviceDeptIds")
    BaseResult<List<Integer>> getHasXinfaDeviceDeptIds(@RequestBody List<Integer> deptIds);

    @PostMapping("/teldatro-marketing/marketingFeign/saveXiaoyinDevice")
    BaseResult saveXiaoyinDevice(@RequestBody SaveXiaoyinDevice saveXiaoyinDevice);

    /**
     * deviceId is a required query parameter; deviceType is declared not required, so callers may
     * pass null for it.
     */
    @PostMapping("/teldatro-marketing/marketingFeign/delXiaoyinDevice")
    BaseResult delXiaoyinDevice(@RequestParam String deviceId, @RequestParam(name = "deviceType", required = false) Integer deviceType);

    /**
     * BaseResult<Void> carries only the call's outcome, with no payload to read.
     */
    @PostMapping("/teldatro-marketing/marketingFeign/sendXiaoyinTask")
    BaseResult<Void> sendXiaoyinTask(@RequestBody List<Integer> departmentIdList);

    /**
     * This and the other retry calls below each send one id as a query parameter and return an
     * untyped BaseResult.
     */
    @PostMapping("/teldatro-marketing/xinfaMission/retryExportMissionAndDevice")
    BaseResult retryExportMissionAndDevice(@RequestParam Integer missionId);

    @PostMapping("/teldatro-marketing/xinfaTask/retryExportTaskAndDevice")
    BaseResult retryExportTaskAndDevice(@RequestParam Integer taskId);

    @PostMapping("/teldatro-marketing/dataExport/retryExportLabelDevice")
    BaseResult retryExportLabelDevice(@RequestParam Integer recordId);

    @PostMapping("/teldatro-marketing/marketingFeign/getMarketingDeptDeviceList")
    BaseResult<List<MarketingDeptDeviceDto>> getMarketingDeptDeviceList(@RequestBody List<Long> deptIds);

    @PostMapping("/teldatro-marketing/versionException/retryExportVersionException")
    BaseResult retryExportVersionException(@RequestParam Integer versionExceptionId);

    /**
     * Saves a single record; saveRecordList below takes a list of the same DTO type in one
     * request.
     */
    @PostMapping("/teldatro-marketing/deviceOperationRecord/saveRecord")
    BaseResult saveDeviceOperationRecord(@RequestBody DeviceOperationRecordDto dto);

    @PostMapping("/teldatro-marketing/deviceOperationRecord/saveRecordList")
    BaseResult saveDeviceOperationRecordList(@RequestBody List<DeviceOperationRecordDto> recordList);

    @PostMapping("/teldatro-marketing/xiaoyinTask/sendResourceToXiaoyinByDeptId")
    BaseResult<Void> sendResourceToXiaoyinByDeptId(@RequestBody XiaoyinDeptMsgDto deptMsgDto);

    /**
     * Paths from here on add a "/feign" segment after the service prefix.
     */
    @PostMapping("/teldatro-marketing/feign/xinfaTask/batchInsertTaskDevice")
    BaseResult batchInsertTaskDevice(@RequestBody List<XinfaTaskDeviceDto> deviceDtoList);

    /**
     * Sends the id list as the body and enterpriseId as a required query parameter in the same
     * request.
     */
    @PostMapping("/teldatro-marketing/feign/xinfaTask/batchGetXinfaTaskList")
    BaseResult<List<XinfaTaskVo>> batchGetXinfaTaskList(@RequestBody List<Integer> missionIds,
                                                        @RequestParam Integer enterpriseId);

    /**
     * Unlike batchGetXinfaTaskList, enterpriseId is optional here, and the result is a map whose
     * keys are Long values, the same type as the ids sent.
     */
    @PostMapping("/teldatro-marketing/feign/xinfaTask/batchGetTaskListByDeviceIdList")
    BaseResult<Map<Long, List<XinfaTaskVo>>> batchGetTaskListByDeviceIdList(@RequestBody List<Long> deviceIdList,
                                                                            @RequestParam(required = false) Integer enterpriseId);

    /**
     * 获取企业智能设备总数
     *
     * @param enterpriseId 企业id
     */
    @GetMapping("/teldatro-marketing/marketingFeign/getDeviceCount")
    BaseResult<Long> getDeviceCount(@RequestParam Integer enterpriseId);

    /**
     * 按部门获取智能设备信息
     *
     * @param deptId 部门id
     */
    @GetMapping("/teldatro-marketing/marketingFeign/getDeviceDetailList")
    BaseResult<List<DeviceDetailDto>> getDeviceDetailList(@RequestParam Integer deptId);

    /**
     * 切换企业
     *
     * @param userId    用户主键
     * @param authcType 用户类型
     */
    @PostMapping("/teldatro-marketing/marketingFeign/switchEnterprise")
    BaseResult<Long> switchEnterprise(@RequestParam Integer userId,
                                      @RequestParam Integer authcType);
}
