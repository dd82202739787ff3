/*
 * state is a boxed Integer, so an unset state is null, not 0.
 */
package com.vellevo.wjshop.ui.sorder.dto;

/**
 * 服务评价列表项
 */
public class EvaluationDto {
    public String id;
    public String productPic;
    public String productName;
    public String serviceDate;
    public Integer state;
}
