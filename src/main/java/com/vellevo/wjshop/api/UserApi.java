/*
 * Declares the app's user-account HTTP endpoints as a Retrofit service: profile, addresses,
 * account binding, distribution and installer applications, wallet, bank cards, points, passwords,
 * collections and footprints, recharge and payment state, messages, fans and coupons. Retrofit
 * builds the implementation at runtime, and each method resolves its relative @POST path against
 * the base URL of the Retrofit instance that creates it. Every method returns an unexecuted Call
 * whose body is parsed into a JsonResult wrapping the type named in its generic argument.
 * Form-encoded methods send each @Field as a url-encoded body pair, and Retrofit leaves out any
 * field whose argument is null, so optional values may be passed as null.
 */
package com.vellevo.wjshop.api;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;
import com.vellevo.wjshop.dto.AddressDetailDto;
import com.vellevo.wjshop.dto.CheckSetPayPwdDto;
import com.vellevo.wjshop.dto.MyCouponDto;
import com.vellevo.wjshop.dto.PersonCenterDto;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.ui.balance.dto.BalanceDetail;
import com.vellevo.wjshop.ui.balance.dto.BankDto;
import com.vellevo.wjshop.ui.balance.dto.BankListDto;
import com.vellevo.wjshop.ui.balance.dto.BillListDto;
import com.vellevo.wjshop.ui.balance.dto.PointsDto;
import com.vellevo.wjshop.ui.cart.dto.PayDto;
import com.vellevo.wjshop.ui.home.dto.UserDto;
import com.vellevo.wjshop.ui.order.dto.PayOrderDto;
import com.vellevo.wjshop.ui.question.dto.LevelDto;
import com.vellevo.wjshop.ui.question.dto.LevelInfoDto;
import com.vellevo.wjshop.ui.question.dto.ProgressDto;
import com.vellevo.wjshop.ui.setting.dto.HelpCenterDto;
import com.vellevo.wjshop.ui.setting.dto.UpdateDto;
import com.vellevo.wjshop.ui.user.dto.AddressListDto;
import com.vellevo.wjshop.ui.user.dto.FileDto;
import com.vellevo.wjshop.ui.user.dto.FootListBean;
import com.vellevo.wjshop.ui.user.dto.FootprintsDto;
import com.vellevo.wjshop.ui.user.dto.MessageCenterDto;
import com.vellevo.wjshop.ui.user.dto.MessageDto;
import com.vellevo.wjshop.ui.user.dto.MyCollectionDto;
import com.vellevo.wjshop.ui.user.dto.MyUserDto;
import com.vellevo.wjshop.ui.user.dto.ProfileDto;
import com.vellevo.wjshop.ui.user.dto.ThreeBindDto;
import com.vellevo.wjshop.ui.user.dto.UserDetailDto;
import com.vellevo.wjshop.utils.share.ShareDto;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UserApi {

    /**
     * 文件上传
     */
    @Multipart
    @POST("api/common/upload.jspn")
    Call<JsonResult<FileDto>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 用户信息
     */
    @POST("api/user/profile")
    Call<JsonResult<ProfileDto>> profile();

    /**
     * 个人中心
     */
    @POST("api/user/personCenter")
    Call<JsonResult<PersonCenterDto>> personCenter();

    /**
     * 地址列表
     */
    @POST("api/address/addressList")
    Call<JsonResult<AddressListDto>> addressList();

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("api/address/deleteAddress")
    Call<JsonResult<EmptyDto>> deleteAddress(@Field("addressId") String addressId);

    /**
     * 地址详情
     */
    @FormUrlEncoded
    @POST("api/address/addressDetail")
    Call<JsonResult<AddressDetailDto>> addressDetail(@Field("addressId") String addressId);

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("api/address/setDefaultAddress")
    Call<JsonResult<EmptyDto>> setDefaultAddress(@Field("addressId") String addressId);

    /**
     * 保存地址
     */
    @FormUrlEncoded
    @POST("api/address/saveOrUpdateAddress.json")
    Call<JsonResult<EmptyDto>> saveOrUpdateAddress(@Field("addressId") String addressId,
                                                   @Field("userName") String userName,
                                                   @Field("phone") String phone,
                                                   @Field("provinceId") String provinceId,
                                                   @Field("cityId") String cityId,
                                                   @Field("areaId") String areaId,
                                                   @Field("address") String address,
                                                   @Field("longitude") String longitude,
                                                   @Field("latitude") String latitude,
                                                   @Field("isDefault") int isDefault);

    /**
     * 邮箱注册界面，注册协议
     * 客服中心帮助中心文章列表
     *
     * @param docType
     */
    @FormUrlEncoded
    @POST("api/helpCentre/articleList.json")
    Call<JsonResult<HelpCenterDto>> helpIndex(@Field("docType") Integer docType, @Field("platType") Integer platType);

    /**
     * 意见反馈
     *
     * @param content
     */
    @FormUrlEncoded
    @POST("api/helpCentre/feedback.json")
    Call<JsonResult<EmptyDto>> feedback(@Field("content") String content);

    /**
     * 版本更新
     */
    @FormUrlEncoded
    @POST("api/common/appVersion.json")
    Call<JsonResult<UpdateDto>> updatedVersion(@Field("platType") Integer platType);

    /**
     * 获取分享码--app
     */
    @FormUrlEncoded
    @POST("api/share/getDistCode.json")
    Call<JsonResult<ShareDto>> getDistCode(@Field("bgId") Long bgId);


    /**
     * 三方绑定状态  手机号与email 微信  qq 新浪 微博 支付宝绑定的ID
     */
    @POST("api/user/bindStatus.json")
    Call<JsonResult<ThreeBindDto>> bindStatus();

    /**
     *  0 微信  1 嗨客 2QQ  3新浪  4支付宝
     * @param type
     */
    @FormUrlEncoded
    @POST("api/user/unBindUser.json")
    Call<JsonResult<EmptyDto>> unBindUser(@Field("type") Integer type);

    /**
     * @param type  0 微信  1 嗨客 2QQ  3新浪  4支付宝
     */
    @FormUrlEncoded
    @POST("api/user/bindUser.json")
    Call<JsonResult<EmptyDto>> bindUser(@Field("type") Integer type, @Field("mobile") String mobile,
                                        @Field("email") String email, @Field("code") String code, @Field("qqOpenId") String qqOpenId,
                                        @Field("weichatOpenId") String weichatOpenId, @Field("weiboOpenId") String weiboOpenId, @Field("alipayId") String alipayId);


    /**
     * 支付宝授权
     */
    @POST("api/common/authZfb.json")
    Call<JsonResult<String>> authZfb();

    /**
     * 绑定支付宝user_id userId就是支付宝授权返回的值
     */
    @FormUrlEncoded
    @POST("api/wallet/bindAliUserId.json")
    Call<JsonResult<EmptyDto>> bindAliUserId(@Field("userId") String userId);


    /**
     * C2c分销绑定
     *
     * @param memberId
     * @param loginType 0、手机号  1、邮箱  2、微信  3、QQ  4、微博
     * @param distType  0、默认  1、运营中心  2、服务中心  3、推广员
     */
    @FormUrlEncoded
    @POST("api/dist/bindDistUser.json")
    Call<JsonResult<EmptyDto>> bindDistUser(@Field("memberId") String memberId,
                                            @Field("loginType") String loginType,
                                            @Field("distType") String distType);


    /**
     * C2c分销查询
     *
     * @param memberId
     * @param loginType 0、手机号  1、邮箱  2、微信  3、QQ  4、微博
     * @param distType  0、默认  1、运营中心  2、服务中心  3、推广员
     */
    @FormUrlEncoded
    @POST("api/dist/getMemberDist.json")
    Call<JsonResult<UserDto>> getMemberDist(@Field("memberId") String memberId,
                                            @Field("loginType") String loginType,
                                            @Field("distType") String distType);


    /**
     * 会员注册安装商后，安装商申请店铺接口
     *
     * @param type             类型：0、普通注册会员 1、代理商会员申请(不在此接口处理) 2、安装商会员申请(不在此接口处理)
     * @param teamNum          团队人数
     * @param province         省
     * @param city             市
     * @param area             区、县
     * @param isAcceptDeposit  是否接受7天预付款申请 0：否 1:是
     * @param uphone           联系人电话
     * @param idcard           身份证号码
     * @param idcardFront      身份证正面
     * @param idcardBack       身份证反面
     * @param nowAddress       现住地址
     * @param refrencePhone    推荐人电话号
     */
    @FormUrlEncoded
    @POST("api/user/installerApplyStore.json")
    Call<JsonResult<EmptyDto>> installerApplyStore(@Field("type") Integer type,
                                                   @Field("teamNum") Integer teamNum,
                                                   @Field("province") String province,
                                                   @Field("city") String city,
                                                   @Field("area") String area,
                                                   @Field("isAcceptDeposit") Integer isAcceptDeposit,
                                                   @Field("uphone") String uphone,
                                                   @Field("idcard") String idcard,
                                                   @Field("idcardFront") String idcardFront,
                                                   @Field("idcardBack") String idcardBack,
                                                   @Field("nowAddress") String nowAddress,
                                                   @Field("refrencePhone") String refrencePhone);


    /**
     * 安装商申请
     *
     * @param telephone     手机号码
     * @param code          验证码
     * @param providerCode  推广码
     * @param trueName      真实姓名
     * @param idcard        身份证
     * @param idfront       身份证正面
     * @param idback        身份证反面
     * @param certPic       证书图片
     * @param levelId       层级
     * @param address       地址
     */
    @FormUrlEncoded
    @POST("api/installer/applyInstaller.json")
    Call<JsonResult<String>> applyInstaller(@Field("telephone") String telephone,
                                            @Field("code") String code,
                                            @Field("providerCode") String providerCode,
                                            @Field("trueName") String trueName,
                                            @Field("idcard") String idcard,
                                            @Field("idfront") String idfront,
                                            @Field("idback") String idback,
                                            @Field("certPic") String certPic,
                                            @Field("levelId") String levelId,
                                            @Field("address") String address);

    /**
     * 所有等级
     */
    @POST("api/installer/getAllLevels.json")
    Call<JsonResult<List<LevelDto>>> getAllLevels();

    /**
     * 获取安装商进度
     * 4、待升级 5、认证中（填写了未低于的认证信息） 6、未开店（通过审核了便可支付预付款）
     * 7、待进货  8、充值完成 9、已开通
     */
    @POST("api/user/storeProgress.json")
    Call<JsonResult<ProgressDto>> storeProgress();

    /**
     * 获取安装商等级
     */
    @POST("api/installer/getLevel.json")
    Call<JsonResult<LevelInfoDto>> getLevel();


    /**
     * 获取会员分销详情
     *
     * @param memberDistId
     * @param pageNumber
     */
    @FormUrlEncoded
    @POST("api/user/distListDetail.json")
    Call<JsonResult<UserDetailDto>> distListDetail(@Field("memberDistId") String memberDistId, @Field("pageNumber") Integer pageNumber);


    /**
     * 代理商和安装商认证
     *
     * @param truename
     * @param idcard
     * @param phone
     * @param code
     */
    @FormUrlEncoded
    @POST("api/user/authentication.json")
    Call<JsonResult<EmptyDto>> authentication(@Field("trueName") String truename,
                                              @Field("idcard") String idcard,
                                              @Field("phone") String phone,
                                              @Field("code") String code,
                                              @Field("idfront") String idfront,
                                              @Field("idbaken") String idbaken);


    //------------------------------余额模块------------------------------------------//

    /**
     * 获取会员余额详情
     */
    @POST("api/wallet/balanceDetail.json")
    Call<JsonResult<BalanceDetail>> balanceDetail();

    /**
     * 微信公众号 扫描公众号生成 openId
     *
     * @param openId
     */
    @FormUrlEncoded
    @POST("api/wallet/bindWithDraw.json")
    Call<JsonResult<EmptyDto>> balanceDetail(@Field("openId") String openId);

    /**
     * 获取余额明细
     *
     * @param pageNumber 页数
     * @param opType     类型
     * @param lgType     流水类型
     */

    @FormUrlEncoded
    @POST("api/wallet/balanceList.json")
    Call<JsonResult<BillListDto>> balanceList(@Field("pageNumber") Integer pageNumber,
                                              @Field("opType") Integer opType,
                                              @Field("lgType") Integer lgType);

    /**
     * 获取所有银行
     */
    @POST("api/common/getBanks.json")
    Call<JsonResult<List<BankDto>>> getBanks();

    /**
     * 获取已保存的银行卡
     */
    @POST("api/wallet/getMemberBankList.json")
    Call<JsonResult<List<BankListDto>>> getMemberBankList();

    /**
     * 删除银行卡
     *
     * @param bankId 银行卡ID
     */
    @FormUrlEncoded
    @POST("api/wallet/removeMemberBank.json")
    Call<JsonResult<EmptyDto>> removeMemberBank(@Field("bankId") String bankId);

    /**
     * 提现  获取验证码
     *
     * @param memberBankId 银行卡ID
     * @param amount       提现金额
     * @param pdcType      提现类型：0提现到银行卡 1提现到微信
     */
    @FormUrlEncoded
    @POST("api/wallet/withdraws.json")
    Call<JsonResult<String>> withdraws(@Field("memberBankId") String memberBankId,
                                       @Field("amount") String amount,
                                       @Field("pdcType") Integer pdcType);

    /**
     * 银行卡添加
     *
     * @param trueName
     * @param bankNo
     * @param bankName
     * @param bankSubName
     */
    @FormUrlEncoded
    @POST("api/wallet/addMemberBank.json")
    Call<JsonResult<List<BankDto>>> addMemberBank(@Field("trueName") String trueName,
                                                  @Field("bankNo") String bankNo,
                                                  @Field("bankName") String bankName,
                                                  @Field("bankSubName") String bankSubName);

    //------------------------------积分模块------------------------------------------//


    /**
     * 获取积分明细
     *
     * @param pageNumber 页码
     * @param listType   积分类型：1收入|0支出
     */
    @FormUrlEncoded
    @POST("api/user/pointsDetail.json")
    Call<JsonResult<List<PointsDto>>> pointsDetail(@Field("pageNumber") Integer pageNumber,
                                                   @Field("listType") Integer listType);


    //------------------------------安全模块------------------------------------------//

    @POST("api/user/checkSetPayPwd")
    Call<JsonResult<CheckSetPayPwdDto>> checkSetPayPwd();

    /**
     * 设置支付密码
     *
     * @param password 支付密码
     * @param codeType 验证码类型
     * @param code     验证码, 修改时为原密码
     */
    @FormUrlEncoded
    @POST("api/user/setPayPwd.json")
    Call<JsonResult<List<EmptyDto>>> setPayPwd(@Field("password") String password,
                                               @Field("codeType") Integer codeType,
                                               @Field("code") String code);


    /**
     * 修改支付密码
     *
     * @param newPassword 新密码
     * @param oldPassword 原密码
     */
    @FormUrlEncoded
    @POST("api/user/modifyPayPwd.json")
    Call<JsonResult<List<EmptyDto>>> modifyPayPwd(@Field("newPassword") String newPassword,
                                                  @Field("oldPassword") String oldPassword);

    /**
     * 用户修改密码
     *
     * @param oldPassword 原密码
     * @param newPassword 新密码
     */
    @FormUrlEncoded
    @POST("api/user/updatePassword.json")
    Call<JsonResult<LoginDto>> updatePassword(@Field("oldPassword") String oldPassword,
                                              @Field("newPassword") String newPassword);

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("api/wallet/applyExpense.json")
    Call<JsonResult<EmptyDto>> applyExpense(@Field("orderSn") String orderSn,
                                            @Field("name") String name,
                                            @Field("telephone") String telephone,
                                            @Field("reason") String reason,
                                            @Field("amount") String amount,
                                            @Field("desc") String desc,
                                            @Field("idcard") String idcard,
                                            @Field("proof") String proof);

    /**
     * 验证原密码
     *
     * @param oldPassword 原密码
     */

    @FormUrlEncoded
    @POST("api/user/validOldPassword.json")
    Call<JsonResult<EmptyDto>> validOldPassword(@Field("oldPassword") String oldPassword);


    //------------------------------收藏模块------------------------------------------//

    /**
     * 收藏列表
     *
     * @param type       0、我的足迹  1、我的收藏
     * @param pageNumber 页码
     */
    @FormUrlEncoded
    @POST("api/user/collect.json")
    Call<JsonResult<List<MyCollectionDto>>> collect(@Field("type") Integer type,
                                                    @Field("pageNumber") Integer pageNumber);

    /**
     * 取消收藏
     *
     * @param goodsIds 商品Ids
     */
    @FormUrlEncoded
    @POST("api/user/collect/remove.json")
    Call<JsonResult<EmptyDto>> collectRemove(@Field("goodsIds") String goodsIds);


    /**
     * 加载足迹
     *
     * @param pageNumber 页码
     */
    @FormUrlEncoded
    @POST("api/user/goodsBrowse.json")
    Call<JsonResult<List<FootListBean>>> goodsBrowse(@Field("pageNumber") Integer pageNumber);

    /**
     * 浏览历史
     */
    @FormUrlEncoded
    @POST("api/user/footprints.json")
    Call<JsonResult<List<FootprintsDto>>> footprints(@Field("pageNumber") Integer pageNumber);

    //------------------------------生成支付号 付款模块 查询付款状态------------------------------------------//

    /**
     * 获取支付号
     */
    @POST("api/common/genPaysn.json")
    Call<JsonResult<String>> genPaysn();


    /**
     * 验证支付密码
     */
    @FormUrlEncoded
    @POST("api/user/validMemberPassword.json")
    Call<JsonResult<EmptyDto>> validMemberPassword(@Field("oldPassword") String oldPassword);


    /**
     * Posts to the same excharges.json endpoint as the eleven-field overload below, but sends only
     * paymentCode and pdrAmount and parses the reply as PayOrderDto instead of PayDto. Java picks
     * between the two overloads by argument count, so a call with two Strings, for example
     * excharges("alipay", "100"), reaches this method. If pdrAmount is null, Retrofit drops that
     * field and only paymentCode is sent.
     */
    @FormUrlEncoded
    @POST("api/wallet/excharges.json")
    Call<JsonResult<PayOrderDto>> excharges(@Field("paymentCode") String paymentCode, @Field("pdrAmount") String pdrAmount);


    /**
     * 支付宝快捷支付
     *
     * @param paymentCode  支付方式：alipay支付宝  wx_app微信
     * @param pdrAmount    充值金额
     * @param paySn        支付号
     * @param name         开户姓名
     * @param idCard       身份证账号
     * @param bankNo       银行卡账号
     * @param paymentId    支付方式ID
     * @param smsId        短信验证码ID
     * @param smsCode      短信验证码
     * @param phone        收验证码的电话号
     */
    @FormUrlEncoded
    @POST("api/wallet/excharges.json")
    Call<JsonResult<PayDto>> excharges(@Field("name") String name,
                                       @Field("idCard") String idCard,
                                       @Field("bankNo") String bankNo,
                                       @Field("pdrAmount") String pdrAmount,
                                       @Field("paySn") String paySn,
                                       @Field("paymentCode") String paymentCode,
                                       @Field("paymentId") String paymentId,
                                       @Field("smsId") String smsId,
                                       @Field("smsCode") String smsCode,
                                       @Field("password") String password,
                                       @Field("phone") String phone);

    /**
     * 查询订单支付状态
     *
     * @param paySn 支付号
     */
    @FormUrlEncoded
    @POST("api/common/queryState.json")
    Call<JsonResult<Boolean>> queryState(@Field("paySn") String paySn);


    //------------------------------消息中心------------------------------------------//

    /**
     * 消息中心
     */
    @POST("api/user/messageCentre.json")
    Call<JsonResult<MessageCenterDto>> messageCentre();

    /**
     * 系统通知
     *
     * @param pageNumber 页码
     * @param type       站内信类型
     */
    @FormUrlEncoded
    @POST("api/user/systemMessage.json")
    Call<JsonResult<List<MessageDto>>> systemMessage(@Field("pageNumber") Integer pageNumber,
                                                     @Field("type") Integer type);

    /**
     * 修改用户资料
     *
     * @param nickName     昵称
     * @param truename     真实姓名
     * @param sex          性别
     * @param birthday     生日
     * @param sign         签名
     * @param avatar       头像
     */
    @FormUrlEncoded
    @POST("api/user/updateProfile")
    Call<JsonResult<EmptyDto>> updateProfile(@Field("nickName") String nickName,
                                             @Field("truename") String truename,
                                             @Field("sex") Integer sex,
                                             @Field("birthday") String birthday,
                                             @Field("sign") String sign,
                                             @Field("avatar") String avatar);


    //------------------------------我的好友------------------------------------------//

    /**
     * 我的
     *
     * @param month      月份
     * @param pageNumber 页码
     * @param year       年份
     * @param isSuper    是否供应商
     */
    @FormUrlEncoded
    @POST("api/user/myfans.json")
    Call<JsonResult<MyUserDto>> myfans(@Field("year") String year,
                                       @Field("month") String month,
                                       @Field("isSuper") Integer isSuper,
                                       @Field("pageNumber") Integer pageNumber);


    //------------------------------我的优惠券------------------------------------------//

    /**
     * 我的优惠券
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("api/coupon/myCouponList")
    Call<JsonResult<MyCouponDto>> myCouponList(@FieldMap Map<String, Object> map);


}
