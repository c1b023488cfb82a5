/*
 * Lombok bean tying a device's id and name to a Long department id.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class MarketingDeptDeviceDto implements Serializable {

    private Long deptId;

    private String deviceId;

    private String deviceName;
}
