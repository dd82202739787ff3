/*
 * Wraps the coupon list reply. The list itself may be null, and each CouponDto exposes its fields
 * through getters only, with no setter or constructor assigning them.
 */
package com.vellevo.wjshop.dto;

import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponDto {
    public List<CouponDto> list;

    public static class CouponDto {
        private String couponId;
        private String couponName;
        private Integer couponType; // 110 折扣
        /**
         * Amount, use limit and both times are text, not numbers or dates, so any arithmetic or
         * comparison on them needs parsing first.
         */
        private String couponAmount;
        private String useLimit;
        private String useScope;
        private String startTime;
        private String endTime;

        public String getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public Integer getCouponType() {
            return couponType;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getUseLimit() {
            return useLimit;
        }

        public String getUseScope() {
            return useScope;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
