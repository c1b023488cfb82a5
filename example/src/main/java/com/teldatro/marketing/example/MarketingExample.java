/*
 * Boots with the config name marketing-example and with Feign proxies for the interfaces in
 * com.teldatro.marketing.api, then runs printAnswers once the context is ready. Order matters in
 * the runner: both saves come first, so the count, department and MAC queries that follow can see
 * the new devices. The config is fetched last and converted with the context's ObjectMapper.
 */
package com.teldatro.marketing.example;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldatro.marketing.api.EnterpriseConfigApi;
import com.teldatro.marketing.api.MarketingApi;
import com.teldatro.marketing.api.XinfaDeviceApi;
import com.teldatro.marketing.common.model.EnterpriseConfigDto;
import com.teldatro.marketing.common.model.SaveXiaoyinDevice;

import java.util.List;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;

/**
 * A caller's application: it registers two Xiaoyin devices in one department and prints what the
 * services answer about them and about enterprise 1's config.
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.teldatro.marketing.api")
public class MarketingExample {

    public static void main(String[] args) {
        // spring.config.name makes Spring Boot read marketing-example.properties or .yml instead
        // of application.*. MarketingClientsTest sets the same name, so it gets the same clients.
        new SpringApplicationBuilder(MarketingExample.class).properties("spring.config.name=marketing-example").run(args);
    }

    /**
     * Declared as a bean rather than run from main, so a test can replace it with a mock and keep
     * these calls from running.
     */
    @Bean
    CommandLineRunner printAnswers(MarketingApi marketingApi, XinfaDeviceApi xinfaDeviceApi,
                                   EnterpriseConfigApi enterpriseConfigApi, ObjectMapper objectMapper) {
        return args -> {
            for (String deviceId : List.of("1001", "1002")) {
                SaveXiaoyinDevice device = new SaveXiaoyinDevice();
                device.setDeviceId(deviceId);
                // The MAC is built from the id, so device 1001 gets mac-1001, the value looked up
                // further down.
                device.setDeviceMac("mac-" + deviceId);
                device.setDeviceName("speaker " + deviceId);
                device.setDeviceType(1);
                device.setDeptId(10);
                device.setEnterpriseId(1);
                System.out.println("saveXiaoyinDevice " + deviceId + ": " + marketingApi.saveXiaoyinDevice(device));
            }
            System.out.println("getDeviceCount: " + marketingApi.getDeviceCount(1));
            System.out.println("getDeviceNumByDepId: " + marketingApi.getDeviceNumByDepId(List.of(10L)));
            System.out.println("getDeviceByMac: " + xinfaDeviceApi.getDeviceByMac("mac-1001"));
            // The config data is typed only as Object here, so convertValue maps it onto
            // EnterpriseConfigDto before printing.
            Object config = enterpriseConfigApi.getEnterpriseConfig(1).getData();
            System.out.println("getEnterpriseConfig: " + objectMapper.convertValue(config, EnterpriseConfigDto.class));
        };
    }
}
