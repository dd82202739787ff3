/*
 * Carries one goods line, with its id, amount and quantity, as a mutable request for finding
 * usable coupons. Each boxed field stays null until its setter is called.
 */
package com.vellevo.wjshop.ui.cart.dto;

/**
 * 查询可用优惠券的参数
 */
public class CheckCouponParamter {
    private String goodsId;
    private Double goodsAmount;
    private Integer goodsNum;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(Double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }
}
