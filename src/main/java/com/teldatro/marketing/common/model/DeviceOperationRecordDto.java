/*
 * Lombok bean recording an operation string against a device id and a Long user id.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class DeviceOperationRecordDto implements Serializable {

    private String deviceId;

    private String operation;

    private Long userId;
}
