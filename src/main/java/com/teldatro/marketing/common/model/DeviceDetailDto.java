/*
 * Lombok bean of a device's id, MAC, name and integer type, as listed per department.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class DeviceDetailDto implements Serializable {

    private String deviceId;

    private String deviceMac;

    private String deviceName;

    private Integer deviceType;
}
