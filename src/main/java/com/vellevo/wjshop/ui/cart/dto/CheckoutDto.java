/*
 * Holds the checkout summary: the delivery address, the cart lines grouped by store, and a price
 * breakdown from the goods total through shipping, coupon, promotion and points to the amount
 * payable. The class has getters only, so nothing in it assigns a field. Every number and list is
 * boxed and is null when absent, so callers must check for null before unboxing or iterating.
 */
package com.vellevo.wjshop.ui.cart.dto;

import java.util.List;

/**
 * 结算信息
 */
public class CheckoutDto {
    /**
     * A single string, not a list of ids.
     */
    private String cartIds;
    private AddressBean address;
    private List<StoreCartListBean> cartOrderVoList;
    private Double orderTotalPrice; // 商品总价
    private Double shippingFee;
    private String couponName;
    private Double couponPrice;
    private Double promoPrice; // 活动优惠
    private Integer totalPoint; // 可用积分
    private Integer rewardPoint; // 抵扣积分
    private Double rewardPointPrice; // 积分抵扣金额
    private Double orderAmount; // 应付

    public String getCartIds() {
        return cartIds;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<StoreCartListBean> getCartOrderVoList() {
        return cartOrderVoList;
    }

    public Double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public Double getShippingFee() {
        return shippingFee;
    }

    public String getCouponName() {
        return couponName;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public Double getPromoPrice() {
        return promoPrice;
    }

    public Integer getTotalPoint() {
        return totalPoint;
    }

    public Integer getRewardPoint() {
        return rewardPoint;
    }

    public Double getRewardPointPrice() {
        return rewardPointPrice;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    /**
     * The checkout's address block. It is static, so it can exist without an outer CheckoutDto,
     * and like the outer class it exposes getters only; each of its strings may be null.
     */
    public static class AddressBean {
        private String addressId;
        private String name;
        private String mobPhone;
        private String areaInfo;
        private String address;

        public String getAddressId() {
            return addressId;
        }

        public String getName() {
            return name;
        }

        public String getMobPhone() {
            return mobPhone;
        }

        public String getAreaInfo() {
            return areaInfo;
        }

        public String getAddress() {
            return address;
        }
    }
}
