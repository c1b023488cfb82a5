/*
 * Serializable Lombok data holder naming a device, a mission and a single resource, plus a list of
 * simplified resource entries.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UploadMissionDto implements Serializable {

    private String deviceMac;

    private Integer missionId;

    private String missionName;

    private Integer resourceId;

    private String resourceName;

    private List<MissionResourceSimpleDto> resourceList;

}
