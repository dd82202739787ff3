/*
 * Groups checkout cart lines by store. Each instance names one store and holds that store's item
 * rows. Each row carries the goods id, activity id, name, image, spec text, quantity, unit pay
 * price and line subtotal. The values are read-only here, and any boxed number or the list may be
 * null.
 */
package com.vellevo.wjshop.ui.cart.dto;

import java.util.List;

/**
 * 结算的店铺分组
 */
public class StoreCartListBean {
    private String storeId;
    private String storeName;
    private List<CartItemResultListBean> cartItemResultList;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<CartItemResultListBean> getCartItemResultList() {
        return cartItemResultList;
    }

    /**
     * One goods row in a store group. goodsPayAmount is read as stored and is never worked out
     * here from goodsPayPrice times goodsNum.
     */
    public static class CartItemResultListBean {
        private String goodsId;
        private String activityId;
        private String goodsName;
        private String goodsImage;
        private String specInfo;
        private Integer goodsNum;
        private Double goodsPayPrice; // 单价
        private Double goodsPayAmount; // 小计

        public String getGoodsId() {
            return goodsId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public Integer getGoodsNum() {
            return goodsNum;
        }

        public Double getGoodsPayPrice() {
            return goodsPayPrice;
        }

        public Double getGoodsPayAmount() {
            return goodsPayAmount;
        }
    }
}
