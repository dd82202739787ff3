package com.vellevo.wjshop.ui.auths.dto;

public class LoginDto {
    public String sessionId; // 用户sessionId
    public Double balance; // 用户余额
    public String mobile; // 手机号
    public String email; // 邮箱地址
    public String userIds; // 用户名
    /**
     * Typed as Object, so readers must check the runtime type before using it.
     */
    public Object points; // 用户总积分
    public Object vipState; // 是否是VIP
    public Long userId;
}
