/*
 * Counts for the personal centre. The five order-status counts are primitive ints and read 0 when
 * unset, while the other counts are boxed Integers that stay null.
 */
package com.vellevo.wjshop.dto;

/**
 * 个人中心
 */
public class PersonCenterDto {
    public String nickname;
    public String avatar;
    public Integer messageCount;
    public Integer carCount; // 购物车数量
    public int notPayCount; // 待付款
    public int notDeliverCount; // 待发货
    public int notReceivingCount; // 待收货
    public int notEvaluationCount; // 待评价
    public int refundReturnCount; // 退款/售后
    public String serverPhone;
    public Integer cancelServiceCount;
    public Integer notServiceCount;
    public Integer auditServiceCount;
    public Integer serviceCount;
    public Integer notEvaluateServiceCount;
    public Integer finishServiceCount;
    public String installerLevel;
    public String installerCode;
    public Integer points;
    public String taxRay;
    public String distCode;
    public Integer vipState;
    /**
     * Boxed flag; a null value has to be handled before it is unboxed or compared.
     */
    public Integer isInstallTrue; // 是否有安装资质
}
