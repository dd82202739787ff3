/*
 * Declares the service-ticket endpoints: paging goods already bought, loading a code list by type,
 * submitting a ticket, reporting the work finished and recording the service done. Each is a
 * form-encoded POST returning an unexecuted Call with a JsonResult body. goodsList reuses the
 * OrderGoodsListsBean nested in OrderDto, so its items have the same shape as goods inside an
 * order.
 */
package com.vellevo.wjshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.vellevo.wjshop.ui.order.dto.OrderDto;
import com.vellevo.wjshop.ui.sorder.dto.CodeDto;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SericeOrderApi {

    /**
     * 可选的已购商品
     */
    @FormUrlEncoded
    @POST("api/ticket/goodsList.json")
    Call<JsonResult<List<OrderDto.OrderGoodsListsBean>>> goodsList(@Field("pageNumber") Integer pageNumber);

    /**
     * 编码列表
     *
     * @param type 1 故障编码  2 不良现象
     */
    @FormUrlEncoded
    @POST("api/ticket/listCode.json")
    Call<JsonResult<List<CodeDto>>> listCode(@Field("type") Integer type);

    /**
     * 提交服务工单（安装、维修、保养）
     */
    @FormUrlEncoded
    @POST("api/ticket/finishTicket.json")
    Call<JsonResult<EmptyDto>> finishTicket(@FieldMap Map<String, Object> map);

    /**
     * 服务完成反馈
     *
     * @param codes      机身条码，逗号分隔
     * @param isFinish   是否已完成 1是 0否
     * @param serviceWay 维修/保养方式
     * @param images     图片JSON
     * @param partImages 配件图片JSON
     * @param isArrive   是否到货 1是 0否
     * @param isOnline   是否联网 1是 0否
     */
    @FormUrlEncoded
    @POST("api/ticket/finishBack.json")
    Call<JsonResult<EmptyDto>> finishBack(@Field("codes") String codes,
                                          @Field("serviceId") String serviceId,
                                          @Field("isFinish") Integer isFinish,
                                          @Field("price") String price,
                                          @Field("serviceWay") String serviceWay,
                                          @Field("images") String images,
                                          @Field("partImages") String partImages,
                                          @Field("remark") String remark,
                                          @Field("province") String province,
                                          @Field("city") String city,
                                          @Field("area") String area,
                                          @Field("address") String address,
                                          @Field("isArrive") Integer isArrive,
                                          @Field("isOnline") Integer isOnline);

    /**
     * 服务记录
     *
     * @param inWarranty 是否在保修期内 1是 0否
     * @param faultCode  故障编码
     * @param phenomenon 不良现象
     * @param dutyPerson 责任主体
     * @param needPart   是否需要配件 1是 0否
     */
    @FormUrlEncoded
    @POST("api/ticket/recordOrder.json")
    Call<JsonResult<EmptyDto>> recordOrder(@Field("serviceId") String serviceId,
                                           @Field("codes") String codes,
                                           @Field("images") String images,
                                           @Field("inWarranty") Integer inWarranty,
                                           @Field("faultCode") String faultCode,
                                           @Field("phenomenon") String phenomenon,
                                           @Field("content") String content,
                                           @Field("dutyPerson") String dutyPerson,
                                           @Field("needPart") Integer needPart,
                                           @Field("partInfo") String partInfo);
}
