/*
 * Holds one purchasable spec of a goods item as read from the server: its spec-value combination,
 * image, several price variants, stock, and the activity goods and activity SKU ids it links to.
 * The class has only getters, and nothing in it assigns the fields.
 */
package com.vellevo.wjshop.ui.home.dto;

/**
 * 商品规格(SKU)
 */
public class ProductsDto {
    private String specId;
    private String specValueIds; // 规格值ID, 逗号分隔
    private String specImage;
    /**
     * Prices are boxed Doubles, so any of them may be null when absent and must be checked before
     * unboxing.
     */
    private Double goodsPrice;
    private Double marketPrice;
    private Double activityPrice;
    private Double singlePrice;
    private Long stock;
    private String activityGoodsId;
    private String activitySkuId;

    public String getSpecId() {
        return specId;
    }

    public String getSpecValueIds() {
        return specValueIds;
    }

    public String getSpecImage() {
        return specImage;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public Double getActivityPrice() {
        return activityPrice;
    }

    public Double getSinglePrice() {
        return singlePrice;
    }

    public Long getStock() {
        return stock;
    }

    public String getActivityGoodsId() {
        return activityGoodsId;
    }

    public String getActivitySkuId() {
        return activitySkuId;
    }
}
