/*
 * A stand-in for the "teldatro-marketing", "boss-marketing" and "teldatro-marketing-consumer"
 * services, which can't be had here. It keeps devices, task-device links and the calls it was sent
 * in memory, answers the config, resource and user look-ups from marketing-stand-in.json, and
 * commands no Xinfa screen or Xiaoyin speaker. It listens on 8080 unless server.port says otherwise.
 */
package com.teldatro.marketing.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldatro.marketing.api.AIXinfaResourceApi;
import com.teldatro.marketing.api.EnterpriseConfigApi;
import com.teldatro.marketing.api.MarketingApi;
import com.teldatro.marketing.api.MarketingFixedApi;
import com.teldatro.marketing.api.MarketingSyncPassengerFlowApi;
import com.teldatro.marketing.api.XiaoyinDeviceApi;
import com.teldatro.marketing.api.XiaoyinTaskApi;
import com.teldatro.marketing.api.XinfaDeviceApi;
import com.teldatro.marketing.api.XinfaSendApi;
import com.teldatro.marketing.api.XinfaTaskApi;
import com.teldatro.marketing.common.model.AIXinfaResourcesDto;
import com.teldatro.marketing.common.model.ActionDetailVo;
import com.teldatro.marketing.common.model.BaseResult;
import com.teldatro.marketing.common.model.DeptTodoEventVo;
import com.teldatro.marketing.common.model.DeviceDetailDto;
import com.teldatro.marketing.common.model.DeviceOperationRecordDto;
import com.teldatro.marketing.common.model.EnterpriseConfigDto;
import com.teldatro.marketing.common.model.IdNumDTO;
import com.teldatro.marketing.common.model.MarketingDeptDeviceDto;
import com.teldatro.marketing.common.model.SaveXiaoyinDevice;
import com.teldatro.marketing.common.model.XiaoyinDeptMsgDto;
import com.teldatro.marketing.common.model.XinfaDeviceDto;
import com.teldatro.marketing.common.model.XinfaTaskDeviceDto;
import com.teldatro.marketing.common.model.XinfaTaskVo;
import jakarta.servlet.http.HttpServletRequest;
import lombok.extern.slf4j.Slf4j;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.BeanUtils;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.filter.AbstractRequestLoggingFilter;

@Slf4j
@RestController
@SpringBootApplication
public class MarketingStandIn implements AIXinfaResourceApi, EnterpriseConfigApi, MarketingApi, MarketingSyncPassengerFlowApi,
        XiaoyinDeviceApi, XiaoyinTaskApi, XinfaDeviceApi, XinfaSendApi, XinfaTaskApi, MarketingFixedApi {

    /**
     * The contents of marketing-stand-in.json.
     */
    record StandInData(Map<Integer, EnterpriseConfigDto> enterpriseConfigs, List<AIXinfaResourcesDto> aiResources,
                       Map<Integer, Long> enterpriseByUser) {
    }

    private final StandInData data;

    private final Map<String, SaveXiaoyinDevice> devices = new ConcurrentHashMap<>();

    private final List<XinfaTaskDeviceDto> links = new CopyOnWriteArrayList<>();

    private final Map<String, List<Object>> calls = new ConcurrentHashMap<>();

    public MarketingStandIn(ObjectMapper objectMapper) throws IOException {
        data = objectMapper.readValue(new ClassPathResource("marketing-stand-in.json").getInputStream(), StandInData.class);
    }

    public static void main(String[] args) {
        SpringApplication.run(MarketingStandIn.class, args);
    }

    /**
     * One log line a request, written once its body has been read.
     */
    @Bean
    AbstractRequestLoggingFilter requestLog() {
        AbstractRequestLoggingFilter filter = new AbstractRequestLoggingFilter() {
            @Override
            protected void beforeRequest(HttpServletRequest request, String message) {
            }

            @Override
            protected void afterRequest(HttpServletRequest request, String message) {
                log.info(message);
            }
        };
        filter.setIncludeQueryString(true);
        filter.setIncludePayload(true);
        filter.setMaxPayloadLength(10000);
        return filter;
    }

    private static <T> BaseResult<T> answer(T data) {
        BaseResult<T> result = new BaseResult<>();
        result.setCode(200);
        result.setData(data);
        return result;
    }

    private static <T> BaseResult<T> answer(T data, String reasonIfNull) {
        if (data != null) {
            return answer(data);
        }
        BaseResult<T> result = new BaseResult<>();
        result.setCode(500);
        result.setIsError(true);
        result.setResult(reasonIfNull);
        return result;
    }

    private static <T> T copy(Object source, T target) {
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /**
     * Keeps what a call was sent in that call's list and tells how many items the list now holds.
     */
    private int record(String call, Object sent) {
        List<Object> sentToCall = calls.computeIfAbsent(call, key -> new CopyOnWriteArrayList<>());
        sentToCall.add(sent);
        return sentToCall.size();
    }

    private BaseResult<Integer> remove(Predicate<SaveXiaoyinDevice> match) {
        int before = devices.size();
        devices.values().removeIf(match);
        int removed = before - devices.size();
        return answer(removed == 0 ? null : removed, "no such device");
    }

    private Stream<SaveXiaoyinDevice> devicesOf(Number deptId) {
        return devices.values().stream().filter(device -> Objects.equals(device.getDeptId(), deptId.intValue()));
    }

    private List<XinfaTaskVo> tasks(Predicate<XinfaTaskDeviceDto> match) {
        return links.stream().filter(match).map(link -> copy(link, new XinfaTaskVo())).distinct().toList();
    }

    @Override
    public BaseResult<List<AIXinfaResourcesDto>> getAiResourcesByGroupId(Integer groupId) {
        return answer(data.aiResources().stream().filter(resource -> groupId.equals(resource.getGroupId())).toList());
    }

    @Override
    public BaseResult getEnterpriseConfig(Integer enterpriseId) {
        return answer(data.enterpriseConfigs().get(enterpriseId), "no enterprise " + enterpriseId);
    }

    @Override
    public BaseResult deleteDeviceByDeptIds(Integer enterpriseId, Integer deptId) {
        return remove(device -> enterpriseId.equals(device.getEnterpriseId()) && deptId.equals(device.getDeptId()));
    }

    @Override
    public BaseResult<List<IdNumDTO>> getDeviceNumByDepId(List<Long> deptIds) {
        return answer(deptIds.stream().map(deptId -> {
            IdNumDTO idNum = new IdNumDTO();
            idNum.setId(deptId);
            idNum.setNum((int) devicesOf(deptId).count());
            return idNum;
        }).toList());
    }

    @Override
    public BaseResult<List<Integer>> getHasXinfaDeviceDeptIds(List<Integer> deptIds) {
        return answer(deptIds.stream().filter(deptId -> devicesOf(deptId).findAny().isPresent()).toList());
    }

    @Override
    public BaseResult saveXiaoyinDevice(SaveXiaoyinDevice saveXiaoyinDevice) {
        devices.put(saveXiaoyinDevice.getDeviceId(), saveXiaoyinDevice);
        return answer(null);
    }

    @Override
    public BaseResult delXiaoyinDevice(String deviceId, Integer deviceType) {
        return remove(device -> deviceId.equals(device.getDeviceId())
                && (deviceType == null || deviceType.equals(device.getDeviceType())));
    }

    @Override
    public BaseResult<Void> sendXiaoyinTask(List<Integer> departmentIdList) {
        record("sendXiaoyinTask", departmentIdList);
        return answer(null);
    }

    @Override
    public BaseResult retryExportMissionAndDevice(Integer missionId) {
        return answer(record("retryExportMissionAndDevice", missionId));
    }

    @Override
    public BaseResult retryExportTaskAndDevice(Integer taskId) {
        return answer(record("retryExportTaskAndDevice", taskId));
    }

    @Override
    public BaseResult retryExportLabelDevice(Integer recordId) {
        return answer(record("retryExportLabelDevice", recordId));
    }

    @Override
    public BaseResult<List<MarketingDeptDeviceDto>> getMarketingDeptDeviceList(List<Long> deptIds) {
        return answer(deptIds.stream().flatMap(deptId -> devicesOf(deptId).map(device -> {
            MarketingDeptDeviceDto deptDevice = copy(device, new MarketingDeptDeviceDto());
            deptDevice.setDeptId(deptId);
            return deptDevice;
        })).toList());
    }

    @Override
    public BaseResult retryExportVersionException(Integer versionExceptionId) {
        return answer(record("retryExportVersionException", versionExceptionId));
    }

    @Override
    public BaseResult saveDeviceOperationRecord(DeviceOperationRecordDto dto) {
        return answer(record("saveDeviceOperationRecord", dto));
    }

    @Override
    public BaseResult saveDeviceOperationRecordList(List<DeviceOperationRecordDto> recordList) {
        return answer(record("saveDeviceOperationRecordList", recordList));
    }

    @Override
    public BaseResult<Void> sendResourceToXiaoyinByDeptId(XiaoyinDeptMsgDto deptMsgDto) {
        record("sendResourceToXiaoyinByDeptId", deptMsgDto);
        return answer(null);
    }

    @Override
    public BaseResult batchInsertTaskDevice(List<XinfaTaskDeviceDto> deviceDtoList) {
        links.addAll(deviceDtoList);
        return answer(deviceDtoList.size());
    }

    @Override
    public BaseResult<List<XinfaTaskVo>> batchGetXinfaTaskList(List<Integer> missionIds, Integer enterpriseId) {
        return answer(tasks(link -> missionIds.contains(link.getMissionId()) && enterpriseId.equals(link.getEnterpriseId())));
    }

    @Override
    public BaseResult<Map<Long, List<XinfaTaskVo>>> batchGetTaskListByDeviceIdList(List<Long> deviceIdList, Integer enterpriseId) {
        return answer(deviceIdList.stream().distinct().collect(Collectors.toMap(Function.identity(),
                deviceId -> tasks(link -> deviceId.equals(link.getDeviceId())
                        && (enterpriseId == null || enterpriseId.equals(link.getEnterpriseId()))))));
    }

    @Override
    public BaseResult<Long> getDeviceCount(Integer enterpriseId) {
        return answer(devices.values().stream().filter(device -> enterpriseId.equals(device.getEnterpriseId())).count());
    }

    @Override
    public BaseResult<List<DeviceDetailDto>> getDeviceDetailList(Integer deptId) {
        return answer(devicesOf(deptId).map(device -> copy(device, new DeviceDetailDto())).toList());
    }

    @Override
    public BaseResult<Long> switchEnterprise(Integer userId, Integer authcType) {
        return answer(data.enterpriseByUser().get(userId), "no user " + userId);
    }

    @Override
    public BaseResult marketingSyncPassengerFlow(ActionDetailVo actionDetailVo) {
        return answer(record("marketingSyncPassengerFlow", actionDetailVo));
    }

    @Override
    public BaseResult deviceBindArea(Long id, Long areaId) {
        return answer(record("deviceBindArea", List.of(id, areaId)));
    }

    @Override
    public BaseResult deviceBindTasks(Map<String, Object> params) {
        return answer(record("deviceBindTasks", params));
    }

    @Override
    public BaseResult<XinfaDeviceDto> getDeviceByMac(String mac) {
        return answer(devices.values().stream().filter(device -> mac.equals(device.getDeviceMac())).findFirst()
                .map(device -> copy(device, new XinfaDeviceDto())).orElse(null), "no device with mac " + mac);
    }

    @Override
    public BaseResult xinfaSendTodo(DeptTodoEventVo deptTodoEventVo) {
        return answer(record("xinfaSendTodo", deptTodoEventVo));
    }

    @Override
    public BaseResult cleanXinFaTaskTimeForSecond(Integer enterpriseId) {
        return answer(links.stream().filter(link -> enterpriseId.equals(link.getEnterpriseId())).count());
    }

    @Override
    public BaseResult retryExportTask(Integer taskId) {
        return answer(record("retryExportTask", taskId));
    }

    @Override
    public BaseResult sendXiaoYinPlayTask(String deviceIds) {
        return answer(record("sendXiaoYinPlayTask", deviceIds));
    }

    @Override
    public BaseResult deleteDeviceById(Long deviceId, Long userId, Long groupId, String showName, String userName) {
        return remove(device -> String.valueOf(deviceId).equals(device.getDeviceId()));
    }

    @Override
    public BaseResult delXiaoYinDevice(Long deviceId, Integer deptId, Long userId, Long groupId, String showName, String userName) {
        return deviceId != null ? deleteDeviceById(deviceId, userId, groupId, showName, userName)
                : remove(device -> deptId.equals(device.getDeptId()));
    }
}
