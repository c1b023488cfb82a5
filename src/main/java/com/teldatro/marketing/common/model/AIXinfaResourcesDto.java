/*
 * Serializable Lombok bean of a resource's id, name, URL and the group it is listed under.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class AIXinfaResourcesDto implements Serializable {

    private Long resourceId;

    private String resourcesName;

    private String resourcesUrl;

    private Integer groupId;
}
