/*
 * Mission id, task id and task name; Lombok equality covers all three fields, so duplicate entries
 * can be merged.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class XinfaTaskVo implements Serializable {

    private Integer missionId;

    private Integer taskId;

    private String taskName;
}
