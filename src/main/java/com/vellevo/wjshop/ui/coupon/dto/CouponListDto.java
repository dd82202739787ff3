/*
 * Plain data holder for one coupon row, with all values kept as strings except the Boolean isGet
 * flag.
 */
package com.vellevo.wjshop.ui.coupon.dto;

public class CouponListDto {
    public String id;

    public String activityTitle;

    public String couponValue;

    public String limitWhere;

    public String startDate;

    public String endDate;

    public String subTitle;

    public Boolean isGet;
}
