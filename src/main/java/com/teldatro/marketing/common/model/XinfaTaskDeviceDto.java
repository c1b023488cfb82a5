/*
 * Lombok bean linking a mission, a task id and a task name to a Long device id inside one
 * enterprise.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class XinfaTaskDeviceDto implements Serializable {

    private Integer missionId;

    private Integer taskId;

    private String taskName;

    private Long deviceId;

    private Integer enterpriseId;
}
