/*
 * Represents one entry in a review list with ids, goods info and the order goods still to review;
 * isEvaluate is a primitive, so it reads false when absent.
 */
package com.vellevo.wjshop.ui.order.dto;

import java.util.List;

/**
 * 商品评价列表项
 */
public class EvaluationDto {
    public String id;
    public String orderId;
    public String goodsName;
    public String goodsImage;
    public String specInfo;
    public boolean isEvaluate;
    public List<OrderDto.OrderGoodsListsBean> orderGoodsListsBean; // 待评价订单的商品
}
