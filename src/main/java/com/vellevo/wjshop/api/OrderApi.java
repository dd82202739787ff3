/*
 * Declares the Retrofit endpoints for the buyer's order flow: submitting an order, fetching
 * payment data by pay number and paying, listing and viewing orders, cancelling, deleting,
 * confirming receipt, asking for shipment, and reading invoice and logistics details, plus posting
 * and reading evaluations. Each method sends a form-encoded POST to a path relative to the
 * Retrofit base URL and gives back an unexecuted Call whose body is parsed into a JsonResult
 * wrapper. Nothing is sent until the caller executes or enqueues the Call, and a Call can run only
 * once.
 */
package com.vellevo.wjshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.vellevo.wjshop.ui.cart.dto.PayDto;
import com.vellevo.wjshop.ui.order.dto.EvaluationDetailDto;
import com.vellevo.wjshop.ui.order.dto.EvaluationDto;
import com.vellevo.wjshop.ui.order.dto.InvoiceDto;
import com.vellevo.wjshop.ui.order.dto.JdShippingDto;
import com.vellevo.wjshop.ui.order.dto.OrderDetailsDto;
import com.vellevo.wjshop.ui.order.dto.OrderDto;
import com.vellevo.wjshop.ui.order.dto.ShippingDto;
import com.vellevo.wjshop.ui.order.dto.SubmitOrderDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApi {

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("api/order/submitOrder.json")
    Call<JsonResult<SubmitOrderDto>> submitOrder(@Field("cartIds") String cartIds,
                                                 @Field("remark") String remark,
                                                 @Field("addressId") String addressId,
                                                 @Field("couponId") String couponId,
                                                 @Field("couponActivity") String couponActivity,
                                                 @Field("storeId") String storeId,
                                                 @Field("invoiceId") Long invoiceId,
                                                 @Field("rewardStatus") Integer rewardStatus,
                                                 @Field("activityId") String activityId,
                                                 @Field("activityGoodsId") String activityGoodsId,
                                                 @Field("activitySpecId") String activitySpecId,
                                                 @Field("groupOrderId") String groupOrderId,
                                                 @Field("groupType") Integer groupType,
                                                 @Field("platType") Integer platType);

    /**
     * 去支付（按支付号取支付信息）
     */
    @FormUrlEncoded
    @POST("api/order/toPayment.json")
    Call<JsonResult<SubmitOrderDto>> toPayment(@Field("paySn") String paySn);

    /**
     * 订单支付
     *
     * @param paymentCode 支付方式
     */
    @FormUrlEncoded
    @POST("api/order/pay.json")
    Call<JsonResult<PayDto>> pay(@Field("orderPaySn") String orderPaySn,
                                 @Field("paymentCode") String paymentCode,
                                 @Field("paymentId") String paymentId,
                                 @Field("payPwd") String payPwd);

    /**
     * 订单列表
     *
     * @param orderState 订单状态
     */
    @FormUrlEncoded
    @POST("api/order/getOrderList.json")
    Call<JsonResult<List<OrderDto>>> getOrderList(@Field("pageNumber") Integer pageNumber,
                                                  @Field("orderState") Integer orderState);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("api/order/detail.json")
    Call<JsonResult<OrderDetailsDto>> detail(@Field("orderId") String orderId);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("api/order/cancelOrder.json")
    Call<JsonResult<EmptyDto>> cancelOrder(@Field("orderId") String orderId);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("api/order/deleteOrder.json")
    Call<JsonResult<EmptyDto>> deleteOrder(@Field("orderId") String orderId);

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("api/order/finish.json")
    Call<JsonResult<EmptyDto>> finish(@Field("orderId") String orderId);

    /**
     * 提醒发货
     */
    @FormUrlEncoded
    @POST("api/order/orderRemind.json")
    Call<JsonResult<EmptyDto>> orderRemind(@Field("orderId") String orderId);

    /**
     * 发票信息
     */
    @FormUrlEncoded
    @POST("api/order/getInvoiceInfo.json")
    Call<JsonResult<InvoiceDto>> getInvoiceInfo(@Field("orderId") String orderId);

    /**
     * 查看物流
     */
    @FormUrlEncoded
    @POST("api/order/checkLogistics.json")
    Call<JsonResult<ShippingDto>> checkLogistics(@Field("orderId") String orderId,
                                                 @Field("shippingCode") String shippingCode,
                                                 @Field("expressCode") String expressCode);

    /**
     * 查看京东物流
     */
    @FormUrlEncoded
    @POST("api/order/checkJdLogistics.json")
    Call<JsonResult<List<JdShippingDto>>> checkJdLogistics(@Field("orderId") String orderId);

    /**
     * 批量发表评价  evaluates: 评价列表JSON
     */
    @FormUrlEncoded
    @POST("api/order/saveBatchEvaluate.json")
    Call<JsonResult<List<Long>>> saveBatchEvaluate(@Field("evaluates") String evaluates,
                                                   @Field("orderId") String orderId);

    /**
     * 我的商品评价
     */
    @FormUrlEncoded
    @POST("api/order/myGoodsEvaluate.json")
    Call<JsonResult<List<EvaluationDto>>> myGoodsEvaluate(@Field("pageNumber") Integer pageNumber);

    /**
     * 订单的评价
     */
    @FormUrlEncoded
    @POST("api/order/orderEvaluate.json")
    Call<JsonResult<List<EvaluationDetailDto>>> orderEvaluate(@Field("orderId") String orderId);

    /**
     * 评价详情
     */
    @FormUrlEncoded
    @POST("api/order/evaluateDetail.json")
    Call<JsonResult<EvaluationDetailDto>> evaluateDetail(@Field("evaluateId") String evaluateId);
}
