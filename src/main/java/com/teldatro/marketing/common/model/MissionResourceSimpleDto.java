/*
 * Serializable Lombok data holder describing one media resource: its identity, location, media
 * type and timing values.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class MissionResourceSimpleDto implements Serializable {

    private Integer resourceId;

    private String resourceName;

    private String resourceUrl;

    private Integer mediaType;

    private String timeLength;

    private Integer imageTime;
}
