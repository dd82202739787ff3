/*
 * Retrofit endpoints for account access: sending SMS or email codes, checking a code, logging in
 * by password or by a third-party id, registering, and resetting the password. Login, social login
 * and register return a LoginDto inside JsonResult, and the rest return an EmptyDto status. All
 * but msgCheck pass a caller-supplied platType or codeType.
 */
package com.vellevo.wjshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Parameters are boxed, so a caller can pass null, and Retrofit then drops that field from the
 * form body. msgCheck takes both mobile and email for this reason: one of them can be null and
 * left out.
 */
public interface AuthApi {

    /**
     * 发送手机验证码
     *
     * @param codeType 1 注册  6 安装商申请
     */
    @FormUrlEncoded
    @POST("api/auth/getCode.json")
    Call<JsonResult<EmptyDto>> getCode(@Field("mobile") String mobile,
                                       @Field("codeType") Integer codeType);

    /**
     * 发送邮箱验证码
     */
    @FormUrlEncoded
    @POST("api/auth/getCodeEmail.json")
    Call<JsonResult<EmptyDto>> getCodeEmail(@Field("email") String email,
                                            @Field("codeType") Integer codeType);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("api/auth/msgCheck.json")
    Call<JsonResult<EmptyDto>> msgCheck(@Field("mobile") String mobile,
                                        @Field("email") String email,
                                        @Field("code") String code);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("api/auth/login.json")
    Call<JsonResult<LoginDto>> login(@Field("mobile") String mobile,
                                     @Field("platType") Integer platType,
                                     @Field("password") String password);

    /**
     * 三方登录
     *
     * @param type 三方类型
     */
    @FormUrlEncoded
    @POST("api/auth/socialLogin.json")
    Call<JsonResult<LoginDto>> socialLogin(@Field("openId") String openId,
                                           @Field("type") Integer type,
                                           @Field("platType") Integer platType);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/auth/register.json")
    Call<JsonResult<LoginDto>> register(@Field("mobile") String mobile,
                                        @Field("password") String password,
                                        @Field("platType") Integer platType,
                                        @Field("openId") String openId,
                                        @Field("type") Integer type,
                                        @Field("code") String code,
                                        @Field("inviteCode") String inviteCode);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("api/auth/resetPassword.json")
    Call<JsonResult<EmptyDto>> resetPassword(@Field("mobile") String mobile,
                                             @Field("password") String password,
                                             @Field("platType") Integer platType,
                                             @Field("code") String code);
}
