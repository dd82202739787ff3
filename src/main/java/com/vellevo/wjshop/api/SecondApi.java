/*
 * Groups several unrelated form-encoded POST endpoints: order reminders and arrival confirmation
 * under api/sorder, fetching a shared article by id, and submitting and paging service-partner
 * applications. Each method returns an unexecuted Retrofit Call with a JsonResult body, and
 * EmptyDto stands in where no payload is read.
 */
package com.vellevo.wjshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.vellevo.wjshop.ui.user.dto.CommonDocument;
import com.vellevo.wjshop.ui.user.dto.SuportListDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * In submitApply the boxed sex may be null, and Retrofit then leaves that field out of the form;
 * null String fields are dropped the same way.
 */
public interface SecondApi {

    /**
     * 催单
     */
    @FormUrlEncoded
    @POST("api/sorder/remind.json")
    Call<JsonResult<EmptyDto>> remind(@Field("orderId") String orderId);

    /**
     * 确认到达
     */
    @FormUrlEncoded
    @POST("api/sorder/arriveOrder.json")
    Call<JsonResult<EmptyDto>> arriveOrder(@Field("orderId") String orderId);

    /**
     * 通用文章
     */
    @FormUrlEncoded
    @POST("api/article/getCommonArticle.json")
    Call<JsonResult<CommonDocument>> getCommonArticle(@Field("id") String id);

    /**
     * 服务合伙人申请
     */
    @FormUrlEncoded
    @POST("api/support/submitApply.json")
    Call<JsonResult<EmptyDto>> submitApply(@Field("name") String name,
                                           @Field("phone") String phone,
                                           @Field("province") String province,
                                           @Field("city") String city,
                                           @Field("county") String county,
                                           @Field("content") String content,
                                           @Field("remark") String remark,
                                           @Field("sex") Integer sex);

    /**
     * 申请列表
     */
    @FormUrlEncoded
    @POST("api/support/listApply.json")
    Call<JsonResult<List<SuportListDto>>> listApply(@Field("pageNumber") Integer pageNumber);
}
