package com.teldatro.marketing.common.model;

/**
 * The result wrapper the clients return; it adds nothing to CommonResult.
 */
public class BaseResult<T> extends CommonResult<T> {
}
