/*
 * Pairs a Long id with an Integer num, such as the devices per department.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class IdNumDTO implements Serializable {

    private Long id;

    private Integer num;
}
