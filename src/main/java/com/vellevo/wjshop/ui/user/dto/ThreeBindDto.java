package com.vellevo.wjshop.ui.user.dto;

/**
 * Each platform has its own bound value; -1 means unbound for all four.
 */
public class ThreeBindDto {


    /**
     * bind_alipay : 1
     * bind_qq : 5
     * bind_wechat : 3
     * bind_weibo : 4
     */

    public Integer bind_alipay; //是否绑定支付宝 -1:未绑定；1:已绑定
    public Integer bind_qq; //是否绑定qq -1：未绑定；5:已绑定
    public Integer bind_wechat; //是否绑定微信 -1：未绑定；3：已绑定；
    public Integer bind_weibo; //是否绑定微博 -1：未绑定；4：已绑定
}
