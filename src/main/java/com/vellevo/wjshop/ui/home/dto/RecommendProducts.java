/*
 * Describes one recommended goods entry for a listing: id, name, image, store price, sales count
 * and a list of tag strings, all read through getters only.
 */
package com.vellevo.wjshop.ui.home.dto;

import java.util.List;

/**
 * 推荐商品
 */
public class RecommendProducts {
    private String goodsId;
    private String goodsName;
    private String goodsImage;
    private Double storePrice;
    /**
     * This field is boxed, so a missing sales count reads as null rather than zero.
     */
    private Integer saleNum;
    private List<String> tagList;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public Double getStorePrice() {
        return storePrice;
    }

    public Integer getSaleNum() {
        return saleNum;
    }

    public List<String> getTagList() {
        return tagList;
    }
}
