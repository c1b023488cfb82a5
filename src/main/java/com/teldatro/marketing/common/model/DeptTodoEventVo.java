/*
 * Serializable bean holding a department id, title and content; Lombok generates its accessors.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;

import java.io.Serializable;

@Data
public class DeptTodoEventVo implements Serializable {

    private Integer deptId;

    private String title;

    private String content;
}
