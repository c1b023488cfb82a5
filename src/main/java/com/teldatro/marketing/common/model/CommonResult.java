/*
 * Generic serializable response holder whose accessors, equals, hashCode and toString are
 * generated by Lombok's @Data.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

/**
 * @description: 公用返回类
 **/
@Data
public class CommonResult<T> implements Serializable{

    private int code;
    private String codename;
    private String result;
    private boolean IsError;
    private T Data;

}
