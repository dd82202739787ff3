/*
 * Read-only holder for the string parameters of a WeChat Pay app payment request. Each value is
 * exposed by a getter, and nothing in the class assigns the fields, so they stay null unless
 * filled reflectively, for example by deserialization.
 */
package com.vellevo.wjshop.ui.balance.dto;

/**
 * 微信支付参数
 */
public class WeChatPayDto {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
