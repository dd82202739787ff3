/*
 * Describes one coupon offered at settlement, where couponType says how couponAmount applies. Only
 * couponId and couponName have setters; the other fields are read-only here.
 */
package com.vellevo.wjshop.ui.cart.dto;

/**
 * 结算可用优惠券
 */
public class CouponSettle {
    private String couponId;
    private String activityId;
    private String couponName;
    /**
     * A primitive int, so it reads 0 when the data leaves it out, which is the same as the
     * non-coupon value in the comment.
     */
    private int couponType; // 10 满减 110 折扣, 0 非优惠券项
    private Double couponAmount;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public Double getCouponAmount() {
        return couponAmount;
    }
}
