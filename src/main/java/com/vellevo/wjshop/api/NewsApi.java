/*
 * Retrofit endpoints for two features. The first is news: categories, a paged list and detail. The
 * second is service work orders: listing, accepting, refusing or deleting orders, recording
 * product and service details, finishing orders, and service reviews with their counts. Every
 * method is a POST returning a Call of JsonResult, and actions that only change state return
 * EmptyDto. Lists are paged with pageNumber and filtered by Integer codes such as type, status or
 * orderState.
 */
package com.vellevo.wjshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.vellevo.wjshop.ui.news.dto.NewsClassDto;
import com.vellevo.wjshop.ui.news.dto.NewsDto;
import com.vellevo.wjshop.ui.sorder.dto.EvaluateCountDto;
import com.vellevo.wjshop.ui.sorder.dto.EvaluateDetail;
import com.vellevo.wjshop.ui.sorder.dto.EvaluationDto;
import com.vellevo.wjshop.ui.sorder.dto.ServiceOrderDetail;
import com.vellevo.wjshop.ui.sorder.dto.ServiceOrderDto;
import com.vellevo.wjshop.ui.sorder.dto.ServiceOrderList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsApi {

    //------------------------------资讯------------------------------------------//

    /**
     * 资讯分类
     */
    @POST("api/news/getConsultClass.json")
    Call<JsonResult<List<NewsClassDto>>> getConsultClass();

    /**
     * 资讯列表
     *
     * @param categoryId 分类, 为空时全部
     * @param status     1 已发布
     */
    @FormUrlEncoded
    @POST("api/news/list.json")
    Call<JsonResult<List<NewsDto>>> list(@Field("categoryId") Long categoryId,
                                         @Field("pageNumber") Integer pageNumber,
                                         @Field("status") Integer status);

    /**
     * 资讯详情
     */
    @FormUrlEncoded
    @POST("api/news/detail.json")
    Call<JsonResult<NewsDto>> detail(@Field("id") String id);

    //------------------------------服务工单------------------------------------------//

    /**
     * 服务工单列表
     *
     * @param serviceType 服务类型
     * @param orderState  工单状态
     */
    @FormUrlEncoded
    @POST("api/sorder/serviceList.json")
    Call<JsonResult<List<ServiceOrderList>>> serviceList(@Field("serviceType") Integer serviceType,
                                                         @Field("pageNumber") Integer pageNumber,
                                                         @Field("orderState") Integer orderState);

    /**
     * 待接服务单列表
     */
    @FormUrlEncoded
    @POST("api/sorder/serviceOrderList.json")
    Call<JsonResult<List<ServiceOrderDto>>> serviceOrderList(@Field("pageNumber") Integer pageNumber,
                                                             @Field("type") Integer type);

    /**
     * 服务工单详情
     */
    @FormUrlEncoded
    @POST("api/sorder/serviceOrderDetail.json")
    Call<JsonResult<ServiceOrderDetail>> serviceOrderDetail(@Field("orderId") String orderId);

    /**
     * 接单
     */
    @FormUrlEncoded
    @POST("api/sorder/receiveOrder.json")
    Call<JsonResult<EmptyDto>> receiveOrder(@Field("orderId") String orderId);

    /**
     * 拒绝服务
     */
    @FormUrlEncoded
    @POST("api/sorder/refuseService.json")
    Call<JsonResult<EmptyDto>> refuseService(@Field("orderId") String orderId,
                                             @Field("reason") String reason);

    /**
     * 删除工单
     */
    @FormUrlEncoded
    @POST("api/sorder/delOrder.json")
    Call<JsonResult<EmptyDto>> delOrder(@Field("orderId") String orderId);

    /**
     * 录入工单（服务价格、图片、机身条码、型号、安装日期、购买日期）
     */
    @FormUrlEncoded
    @POST("api/sorder/recordOrder.json")
    Call<JsonResult<EmptyDto>> recordOrder(@Field("orderId") String orderId,
                                           @Field("price") String price,
                                           @Field("image") String image,
                                           @Field("barCode") String barCode,
                                           @Field("model") String model,
                                           @Field("installDate") String installDate,
                                           @Field("buyDate") String buyDate);

    /**
     * 录入服务信息
     *
     * @param isCharge 是否收费 1是 0否
     */
    @FormUrlEncoded
    @POST("api/sorder/recordOrderInput.json")
    Call<JsonResult<EmptyDto>> recordOrderInput(@Field("orderId") String orderId,
                                                @Field("partDetail") String partDetail,
                                                @Field("partImage") String partImage,
                                                @Field("serviceDetail") String serviceDetail,
                                                @Field("servicePrice") String servicePrice,
                                                @Field("remark") String remark,
                                                @Field("isCharge") Integer isCharge);

    /**
     * 完成工单
     *
     * @param images 图片JSON
     */
    @FormUrlEncoded
    @POST("api/sorder/finishOrder.json")
    Call<JsonResult<EmptyDto>> finishOrder(@Field("orderId") String orderId,
                                           @Field("images") String images,
                                           @Field("remark") String remark);

    /**
     * 服务评价列表
     *
     * @param type 1 待评价  2 已评价
     */
    @FormUrlEncoded
    @POST("api/sorder/evaluates.json")
    Call<JsonResult<List<EvaluationDto>>> evaluates(@Field("type") Integer type,
                                                    @Field("pageNumber") Integer pageNumber);

    /**
     * 评价数量
     */
    @POST("api/sorder/evaluateCount.json")
    Call<JsonResult<EvaluateCountDto>> evaluateCount();

    /**
     * 服务评价详情
     */
    @FormUrlEncoded
    @POST("api/sorder/getEvaluate.json")
    Call<JsonResult<EvaluateDetail>> getEvaluate(@Field("evaluateId") String evaluateId);
}
