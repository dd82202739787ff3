/*
 * Retrofit endpoints behind the home and product screens: index data, paged recommendations,
 * product detail and reviews, claiming a coupon and the coupon centre, hot search words, store
 * info, and the province/city/district list. Every response comes wrapped in JsonResult, and the
 * paged calls take a pageNumber field. goodsDetail takes its fields as a map, so a caller leaves
 * out activityId simply by not putting it in.
 */
package com.vellevo.wjshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.vellevo.wjshop.dialog.select_address.AreaDto;
import com.vellevo.wjshop.dto.GoodsDetailsDto;
import com.vellevo.wjshop.dto.GoodsDto;
import com.vellevo.wjshop.dto.SearchHotKeyDto;
import com.vellevo.wjshop.ui.category.dto.GoodsEvaluateDto;
import com.vellevo.wjshop.ui.coupon.dto.CouponListDto;
import com.vellevo.wjshop.ui.home.dto.IndexDto;
import com.vellevo.wjshop.ui.home.dto.StoreInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * storeInfo takes storeId as a Long, while favGoods in CategoryApi sends it as a String, so
 * callers convert between the two. couponList and areaList point outside the api/home path even
 * though they are declared here.
 */
public interface HomeApi {

    /**
     * 首页数据
     */
    @FormUrlEncoded
    @POST("api/home/getIndexData.json")
    Call<JsonResult<IndexDto>> getIndexData(@Field("platType") Integer platType);

    /**
     * 推荐商品
     */
    @FormUrlEncoded
    @POST("api/home/topics.json")
    Call<JsonResult<List<GoodsDto>>> topics(@Field("pageNumber") Integer pageNumber);

    /**
     * 商品详情  storeId goodsId activityId
     */
    @FormUrlEncoded
    @POST("api/home/goodsDetail.json")
    Call<JsonResult<GoodsDetailsDto>> goodsDetail(@FieldMap Map<String, Object> map);

    /**
     * 商品评价列表
     */
    @FormUrlEncoded
    @POST("api/home/evaluate.json")
    Call<JsonResult<List<GoodsEvaluateDto>>> evaluate(@Field("pageNumber") Integer pageNumber,
                                                      @Field("goodsId") String goodsId);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("api/home/getCouponItem.json")
    Call<JsonResult<EmptyDto>> getCouponItem(@Field("couponItemId") String couponItemId);

    /**
     * 热门搜索
     */
    @POST("api/home/searchHotKey.json")
    Call<JsonResult<SearchHotKeyDto>> searchHotKey();

    /**
     * 店铺信息
     */
    @FormUrlEncoded
    @POST("api/home/storeInfo.json")
    Call<JsonResult<StoreInfo>> storeInfo(@Field("storeId") Long storeId);

    /**
     * 领券中心
     */
    @FormUrlEncoded
    @POST("api/coupon/couponList.json")
    Call<JsonResult<List<CouponListDto>>> couponList(@Field("pageNumber") Integer pageNumber);

    /**
     * 省市区列表  省的上级为 "0"
     */
    @FormUrlEncoded
    @POST("api/common/areaList.json")
    Call<JsonResult<List<AreaDto>>> areaList(@Field("parentId") String parentId);
}
