/*
 * Lombok bean naming an enterprise and a department by integer id.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class XiaoyinDeptMsgDto implements Serializable {

    private Integer enterpriseId;

    private Integer deptId;
}
