/*
 * Single-field reply; isSet is a boxed Boolean, so it may be null and must be checked before use
 * as a condition.
 */
package com.vellevo.wjshop.dto;

/**
 * 是否已设置支付密码
 */
public class CheckSetPayPwdDto {
    public Boolean isSet;
}
