/*
 * Lombok data bean of a device MAC, an integer passenger flow and the action time as a string.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActionDetailVo implements Serializable {

    private String deviceMac;

    private Integer passengerFlow;

    private String actionTime;
}
