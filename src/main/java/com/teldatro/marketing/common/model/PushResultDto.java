/*
 * Serializable Lombok data holder for one push result, carrying store and serial identifiers,
 * result code, error text, remark and push time, all as strings.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class PushResultDto implements Serializable {

    private String storeCode;

    private String storeName;

    private String serialNumber;

    private String serialVersion;

    private String resultCode;

    private String errorResult;

    private String remark;

    private String pushTime;
}
