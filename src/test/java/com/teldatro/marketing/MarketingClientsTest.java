/*
 * Launches MarketingStandIn first, then boots the example's context with no web server of its own
 * and with the example's config name, so the clients under test reach MarketingStandIn over HTTP.
 * Assertions check each BaseResult's code, error flag or data as MarketingStandIn computes them.
 * That single instance keeps its state for the whole run: devices keyed by id, task links in
 * insertion order, and a list per call name whose size many calls return. An expected 1 therefore
 * holds only while that call is made once in the run.
 */
package com.teldatro.marketing;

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
import com.teldatro.marketing.common.model.ActionDetailVo;
import com.teldatro.marketing.common.model.AIXinfaResourcesDto;
import com.teldatro.marketing.common.model.DeptTodoEventVo;
import com.teldatro.marketing.common.model.DeviceDetailDto;
import com.teldatro.marketing.common.model.DeviceOperationRecordDto;
import com.teldatro.marketing.common.model.EnterpriseConfigDto;
import com.teldatro.marketing.common.model.IdNumDTO;
import com.teldatro.marketing.common.model.MarketingDeptDeviceDto;
import com.teldatro.marketing.common.model.SaveXiaoyinDevice;
import com.teldatro.marketing.common.model.XiaoyinDeptMsgDto;
import com.teldatro.marketing.common.model.XinfaTaskDeviceDto;
import com.teldatro.marketing.common.model.XinfaTaskVo;
import com.teldatro.marketing.example.MarketingExample;
import com.teldatro.marketing.stub.MarketingStandIn;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.bean.override.mockito.MockitoBean;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;
import static org.awaitility.Awaitility.await;

/**
 * Calls every client, wired as the example wires them, against the stand-in on a free port. Each
 * test keeps to enterprises, departments and devices of its own.
 */
@SpringBootTest(classes = MarketingExample.class, webEnvironment = SpringBootTest.WebEnvironment.NONE,
        properties = "spring.config.name=marketing-example")
@ExtendWith(OutputCaptureExtension.class)
class MarketingClientsTest {

    /** Keeps the example's own run out of the tests. */
    @MockitoBean
    CommandLineRunner printAnswers;

    @Autowired
    MarketingApi marketingApi;

    @Autowired
    MarketingFixedApi marketingFixedApi;

    @Autowired
    XinfaDeviceApi xinfaDeviceApi;

    @Autowired
    XinfaTaskApi xinfaTaskApi;

    @Autowired
    ObjectMapper objectMapper;

    @DynamicPropertySource
    static void startStandIn(DynamicPropertyRegistry registry) {
        WebServerApplicationContext standIn = (WebServerApplicationContext) SpringApplication.run(MarketingStandIn.class, "--server.port=0");
        registry.add("stand-in.url", () -> "http://localhost:" + standIn.getWebServer().getPort());
    }

    /**
     * MarketingStandIn keys devices by id and answers a save with code 200 and no data, so only
     * the code can be checked. Saving the same id again replaces the device.
     */
    private void save(String deviceId, int deptId, int enterpriseId) {
        SaveXiaoyinDevice device = new SaveXiaoyinDevice();
        device.setDeviceId(deviceId);
        device.setDeviceMac("mac-" + deviceId);
        device.setDeviceType(1);
        device.setDeptId(deptId);
        device.setEnterpriseId(enterpriseId);
        assertThat(marketingApi.saveXiaoyinDevice(device).getCode()).isEqualTo(200);
    }

    private static XinfaTaskDeviceDto link(int missionId, int taskId, long deviceId, int enterpriseId) {
        XinfaTaskDeviceDto link = new XinfaTaskDeviceDto();
        link.setMissionId(missionId);
        link.setTaskId(taskId);
        link.setDeviceId(deviceId);
        link.setEnterpriseId(enterpriseId);
        return link;
    }

    /**
     * Each retry records its argument under its own call name and answers with that name's list
     * size, which is 1 on a first call.
     */
    @Test
    void exportRetries() {
        assertThat(List.of(marketingApi.retryExportMissionAndDevice(1), marketingApi.retryExportTaskAndDevice(2),
                marketingApi.retryExportLabelDevice(3), marketingApi.retryExportVersionException(4),
                marketingFixedApi.retryExportTask(5))).extracting("data").containsOnly(1);
    }

    @Test
    void xiaoyinDevicesAreSavedAndRemoved(CapturedOutput output) {
        // Enterprise 2 gets 201 in dept 20, 202 in 21, 203 and 204 in 22, and 205 in 23, all of
        // type 1.
        save("201", 20, 2);
        save("202", 21, 2);
        save("203", 22, 2);
        save("204", 22, 2);
        save("205", 23, 2);
        // Type 2 matches no device, so nothing is removed and the answer is an error.
        assertThat(marketingApi.delXiaoyinDevice("201", 2).isIsError()).isTrue();
        // A null type matches any type, so 201 is removed and the data is the removed count, 1.
        assertThat(marketingApi.delXiaoyinDevice("201", null).getData()).isEqualTo(1);
        // With no body, the log line ends with the query string and a closing bracket, so this
        // matches only the call whose whole query is deviceId=201. The line is written after the
        // request is handled, which is why the test waits for it.
        await().untilAsserted(() -> assertThat(output).contains("delXiaoyinDevice?deviceId=201]"));
        assertThat(marketingApi.deleteDeviceByDeptIds(2, 21).getData()).isEqualTo(1);
        // The Long 203 is compared as the string "203" with the saved id.
        assertThat(marketingFixedApi.deleteDeviceById(203L, 1L, null, null, null).getData()).isEqualTo(1);
        assertThat(marketingFixedApi.delXiaoYinDevice(205L, null, 1L, null, null, null).getData()).isEqualTo(1);
        // A null id deletes by department, and after the steps above only 204 is left in dept 22.
        assertThat(marketingFixedApi.delXiaoYinDevice(null, 22, 1L, null, null, null).getData()).isEqualTo(1);
        assertThat(marketingApi.getDeviceCount(2).getData()).isZero();
    }

    @Test
    void deviceFigures() {
        // Enterprise 3 gets 301 and 302 in dept 30 and 303 in dept 31; dept 32 stays empty.
        save("301", 30, 3);
        save("302", 30, 3);
        save("303", 31, 3);
        // Counts keep the order asked for and include empty departments: 30 gives 2 and 32 gives
        // 0.
        assertThat(marketingApi.getDeviceNumByDepId(List.of(30L, 32L)).getData())
                .extracting(IdNumDTO::getId, IdNumDTO::getNum).containsExactly(tuple(30L, 2), tuple(32L, 0));
        // Only the departments asked for that hold a device are kept, in order: 30 and 31.
        assertThat(marketingApi.getHasXinfaDeviceDeptIds(List.of(30, 31, 32)).getData()).containsExactly(30, 31);
        assertThat(marketingApi.getMarketingDeptDeviceList(List.of(31L)).getData())
                .extracting(MarketingDeptDeviceDto::getDeptId, MarketingDeptDeviceDto::getDeviceId).containsExactly(tuple(31L, "303"));
        assertThat(marketingApi.getDeviceCount(3).getData()).isEqualTo(3L);
        // Devices sit in a hash map with no set order, so the MACs are checked in any order.
        assertThat(marketingApi.getDeviceDetailList(30).getData()).extracting(DeviceDetailDto::getDeviceMac)
                .containsExactlyInAnyOrder("mac-301", "mac-302");
    }

    @Test
    void deviceByMac() {
        save("401", 40, 4);
        assertThat(xinfaDeviceApi.getDeviceByMac("mac-401").getData().getDeptId()).isEqualTo(40);
        // No device has mac-400, so the answer is an error rather than empty data.
        assertThat(xinfaDeviceApi.getDeviceByMac("mac-400").isIsError()).isTrue();
    }

    @Test
    void xiaoyinSends(@Autowired XiaoyinTaskApi xiaoyinTaskApi) {
        // These sends are recorded but carry no data, so only the code is checked.
        assertThat(marketingApi.sendXiaoyinTask(List.of(50, 51)).getCode()).isEqualTo(200);
        XiaoyinDeptMsgDto deptMsg = new XiaoyinDeptMsgDto();
        deptMsg.setDeptId(50);
        assertThat(marketingApi.sendResourceToXiaoyinByDeptId(deptMsg).getCode()).isEqualTo(200);
        assertThat(marketingFixedApi.sendXiaoYinPlayTask("501,502").getData()).isEqualTo(1);
        assertThat(xiaoyinTaskApi.deviceBindTasks(Map.of("deviceId", 501, "taskIds", List.of(1, 2))).getData()).isEqualTo(1);
    }

    @Test
    void deviceBindArea(@Autowired XiaoyinDeviceApi xiaoyinDeviceApi) {
        assertThat(xiaoyinDeviceApi.deviceBindArea(601L, 6L).getData()).isEqualTo(1);
    }

    @Test
    void deviceOperationRecords() {
        DeviceOperationRecordDto record = new DeviceOperationRecordDto();
        record.setDeviceId("701");
        assertThat(marketingApi.saveDeviceOperationRecord(record).getData()).isEqualTo(1);
        // The whole list is recorded as one item, so the data is 1 even though it holds two
        // records.
        assertThat(marketingApi.saveDeviceOperationRecordList(List.of(record, record)).getData()).isEqualTo(1);
    }

    @Test
    void xinfaTaskDeviceLinks() {
        // The data is the batch size, 4: device 801 in missions 1 and 2 of enterprise 8 and in
        // mission 3 of enterprise 9, and device 802 in mission 1.
        assertThat(marketingApi.batchInsertTaskDevice(List.of(link(1, 81, 801L, 8), link(1, 81, 802L, 8),
                link(2, 82, 801L, 8), link(3, 83, 801L, 9))).getData()).isEqualTo(4);
        // Both mission-1 links of enterprise 8 become equal task views and collapse into one task
        // 81; mission 3 belongs to enterprise 9.
        assertThat(marketingApi.batchGetXinfaTaskList(List.of(1, 3), 8).getData()).extracting(XinfaTaskVo::getTaskId).containsExactly(81);
        // Every device asked for gets a key, so 803 gets an empty list, and 801 gets its tasks in
        // insertion order.
        Map<Long, List<XinfaTaskVo>> byDevice = marketingApi.batchGetTaskListByDeviceIdList(List.of(801L, 803L), null).getData();
        assertThat(byDevice.keySet()).containsOnly(801L, 803L);
        assertThat(byDevice.get(801L)).extracting(XinfaTaskVo::getTaskId).containsExactly(81, 82, 83);
        assertThat(byDevice.get(803L)).isEmpty();
        assertThat(marketingApi.batchGetTaskListByDeviceIdList(List.of(801L), 9).getData().get(801L))
                .extracting(XinfaTaskVo::getTaskId).containsExactly(83);
    }

    @Test
    void cleanXinfaTaskTime() {
        marketingApi.batchInsertTaskDevice(List.of(link(4, 91, 901L, 90), link(4, 92, 901L, 90)));
        assertThat(xinfaTaskApi.cleanXinFaTaskTimeForSecond(90).getData()).isEqualTo(2);
    }

    @Test
    void switchEnterprise() {
        assertThat(marketingApi.switchEnterprise(8, 1).getData()).isEqualTo(2L);
    }

    @Test
    void enterpriseConfig(@Autowired EnterpriseConfigApi enterpriseConfigApi) {
        EnterpriseConfigDto config = objectMapper.convertValue(enterpriseConfigApi.getEnterpriseConfig(2).getData(), EnterpriseConfigDto.class);
        assertThat(config.getGroupId()).isEqualTo(102);
        assertThat(config.getXinfaResourcePermission()).isEqualTo(3);
    }

    @Test
    void aiResourcesByGroup(@Autowired AIXinfaResourceApi aiXinfaResourceApi) {
        assertThat(aiXinfaResourceApi.getAiResourcesByGroupId(1).getData()).extracting(AIXinfaResourcesDto::getResourceId).containsExactly(1L, 2L);
    }

    @Test
    void xinfaSendTodo(@Autowired XinfaSendApi xinfaSendApi) {
        DeptTodoEventVo todo = new DeptTodoEventVo();
        todo.setTitle("restock");
        assertThat(xinfaSendApi.xinfaSendTodo(todo).getData()).isEqualTo(1);
    }

    @Test
    void passengerFlow(@Autowired MarketingSyncPassengerFlowApi passengerFlowApi) {
        ActionDetailVo action = new ActionDetailVo();
        action.setPassengerFlow(12);
        assertThat(passengerFlowApi.marketingSyncPassengerFlow(action).getData()).isEqualTo(1);
    }
}
