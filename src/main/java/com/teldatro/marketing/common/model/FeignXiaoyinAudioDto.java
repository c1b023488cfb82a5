/*
 * Serializable Lombok data holder tying one device's MAC, name, group and customer to a list of
 * resource entries.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class FeignXiaoyinAudioDto implements Serializable {

    private String deviceMac;

    private String deviceName;

    private Integer groupId;

    private String taskNames;

    private String customer;

    private List<FeignXiaoyinResourceDto> taskResourceDtoList;
}
