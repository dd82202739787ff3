/*
 * Declares the shopping-cart endpoints: reading the item count, adding goods, buying one item now,
 * settling selected cart lines, fetching usable coupons, saving invoice details, and listing,
 * re-counting, deleting and moving cart lines to favourites. buyNow and checkout both answer with
 * a CheckoutDto, so one checkout screen can be filled from either the single-item path or the cart
 * path. saveInvoce answers with a Long, the same type submitOrder in OrderApi takes as invoiceId.
 */
package com.vellevo.wjshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.vellevo.wjshop.dto.PersonCenterDto;
import com.vellevo.wjshop.dto.SCGroupDto;
import com.vellevo.wjshop.ui.cart.dto.CheckoutDto;
import com.vellevo.wjshop.ui.cart.dto.CouponSettle;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopCartApi {

    /**
     * 购物车数量
     */
    @POST("api/cart/count.json")
    Call<JsonResult<PersonCenterDto>> count();

    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("api/cart/add.json")
    Call<JsonResult<EmptyDto>> add(@Field("goodsId") String goodsId,
                                   @Field("specId") String specId,
                                   @Field("activityId") String activityId,
                                   @Field("activityGoodsId") String activityGoodsId,
                                   @Field("activitySpecId") String activitySpecId,
                                   @Field("storeId") String storeId,
                                   @Field("count") Long count,
                                   @Field("groupOrderId") String groupOrderId);

    /**
     * 立即购买
     */
    @FormUrlEncoded
    @POST("api/cart/buyNow.json")
    Call<JsonResult<CheckoutDto>> buyNow(@Field("storeId") String storeId,
                                         @Field("activityId") String activityId,
                                         @Field("activityGoodsId") String activityGoodsId,
                                         @Field("activitySpecId") String activitySpecId,
                                         @Field("goodsId") String goodsId,
                                         @Field("specId") String specId,
                                         @Field("groupOrderId") String groupOrderId,
                                         @Field("count") Long count,
                                         @Field("isRefresh") Boolean isRefresh,
                                         @Field("groupType") Integer groupType,
                                         @Field("addressId") String addressId);

    /**
     * 购物车结算
     */
    @FormUrlEncoded
    @POST("api/cart/checkout.json")
    Call<JsonResult<CheckoutDto>> checkout(@Field("cartIds") String cartIds,
                                           @Field("couponId") String couponId,
                                           @Field("couponActivity") String couponActivity,
                                           @Field("type") Integer type,
                                           @Field("remark") String remark,
                                           @Field("addressId") String addressId);

    /**
     * 结算可用优惠券  goodsJson: [{goodsId, goodsAmount, goodsNum}]
     */
    @FormUrlEncoded
    @POST("api/cart/getCoupons.json")
    Call<JsonResult<List<CouponSettle>>> getCoupons(@Field("goodsJson") String goodsJson);

    /**
     * 保存发票
     *
     * @param ticketType  发票类型
     * @param invoceType  1 企业  2 个人或事业单位
     * @param title       发票抬头
     * @param taxNo       税号
     */
    @FormUrlEncoded
    @POST("api/cart/saveInvoce.json")
    Call<JsonResult<Long>> saveInvoce(@Field("ticketType") Integer ticketType,
                                      @Field("invoceType") Integer invoceType,
                                      @Field("title") String title,
                                      @Field("taxNo") String taxNo,
                                      @Field("phone") String phone,
                                      @Field("companyName") String companyName,
                                      @Field("email") String email,
                                      @Field("orderId") String orderId);

    /**
     * 购物车列表（按店铺分组）
     */
    @POST("api/cart/list.json")
    Call<JsonResult<List<SCGroupDto>>> list();

    /**
     * 修改购物车数量
     */
    @FormUrlEncoded
    @POST("api/cart/updateNum.json")
    Call<JsonResult<EmptyDto>> updateNum(@Field("cartId") String cartId,
                                         @Field("goodsNum") Integer goodsNum);

    /**
     * 删除购物车商品  cartIds 逗号分隔
     */
    @FormUrlEncoded
    @POST("api/cart/delete.json")
    Call<JsonResult<EmptyDto>> delete(@Field("cartIds") String cartIds);

    /**
     * 移入收藏  cartIds 逗号分隔
     */
    @FormUrlEncoded
    @POST("api/cart/collect.json")
    Call<JsonResult<EmptyDto>> collect(@Field("cartIds") String cartIds);
}
