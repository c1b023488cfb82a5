/*
 * Lombok resource data holder; chained accessors make each setter return this, so calls can be
 * strung together.
 */
package com.teldatro.marketing.common.model;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class FeignXiaoyinResourceDto {

    private Long resourceId;

    private String resourcesName;

    private String resourcesUrl;
}
