/*
 * The counts are boxed Integers, so an unset count is null, not 0.
 */
package com.vellevo.wjshop.ui.sorder.dto;

/**
 * 服务评价数量
 */
public class EvaluateCountDto {
    public Integer unEvaluateCount;
    public Integer evaluateCount;
}
