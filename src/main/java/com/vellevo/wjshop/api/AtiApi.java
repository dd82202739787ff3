/*
 * Retrofit declarations for activity endpoints: group-buy members and open groups, reminders for
 * an activity's start, and coupons a product offers. Each method posts form fields and returns a
 * Call that the caller executes or enqueues, typed to JsonResult around the response DTO.
 */
package com.vellevo.wjshop.api;

import com.library.http.JsonResult;
import com.vellevo.wjshop.dialog.dto.GroupMemberDto;
import com.vellevo.wjshop.ui.activity.dto.OrderMemberResult;
import com.vellevo.wjshop.ui.activity.dto.RemindResult;
import com.vellevo.wjshop.ui.coupon.dto.CouponListDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AtiApi {

    /**
     * 拼团成员
     */
    @FormUrlEncoded
    @POST("api/activity/getGroupMembers.json")
    Call<JsonResult<List<GroupMemberDto>>> getGroupMembers(@Field("groupOrderId") String groupOrderId);

    /**
     * 活动开始提醒
     */
    @FormUrlEncoded
    @POST("api/activity/addRemindMsg.json")
    Call<JsonResult<RemindResult>> addRemindMsg(@Field("activityId") String activityId,
                                                @Field("goodsId") String goodsId,
                                                @Field("activityGoodsId") String activityGoodsId);

    /**
     * 商品可领优惠券
     */
    @FormUrlEncoded
    @POST("api/activity/goodsDetailCoupon.json")
    Call<JsonResult<List<CouponListDto>>> goodsDetailCoupon(@Field("goodsId") String goodsId);

    /**
     * 拼团中的团列表
     */
    @FormUrlEncoded
    @POST("api/activity/groupList.json")
    Call<JsonResult<List<OrderMemberResult>>> groupList(@Field("goodsId") String goodsId,
                                                        @Field("activityId") String activityId);
}
