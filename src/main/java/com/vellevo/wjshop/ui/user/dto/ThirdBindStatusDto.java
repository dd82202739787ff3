/*
 * Keeps the WeChat, Weibo and QQ open ids of an account behind plain getters and setters. Each
 * field stays null until it is set.
 */
package com.vellevo.wjshop.ui.user.dto;

public class ThirdBindStatusDto {
    /**
     * weixinOpenid : 微信
     * weiboOpenid : 微博
     * qqopenid : qq
     */

    private String weixinOpenid;
    private String weiboOpenid;
    private String qqopenid;

    /**
     * The accessors only read and write their field, with no checks or conversion.
     */
    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public void setWeixinOpenid(String weixinOpenid) {
        this.weixinOpenid = weixinOpenid;
    }

    public String getWeiboOpenid() {
        return weiboOpenid;
    }

    public void setWeiboOpenid(String weiboOpenid) {
        this.weiboOpenid = weiboOpenid;
    }

    public String getQqopenid() {
        return qqopenid;
    }

    public void setQqopenid(String qqopenid) {
        this.qqopenid = qqopenid;
    }

}
