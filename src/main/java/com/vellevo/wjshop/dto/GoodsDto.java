/*
 * Plain field holder for one product in a list; goodsPrice and saleNum are boxed and may be null.
 */
package com.vellevo.wjshop.dto;

/**
 * 商品列表项
 */
public class GoodsDto {
    public String goodsId;
    public String activityId;
    public String goodsName;
    public String goodsImage;
    public Double goodsPrice;
    public Integer saleNum;
}
