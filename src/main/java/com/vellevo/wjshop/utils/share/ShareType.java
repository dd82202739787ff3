package com.vellevo.wjshop.utils.share;

/**
 * describe：分享类型
 */

public enum ShareType {
    QQ, //QQ分享
    WechatMoment, //微信朋友圈
    Wechat, //微信好友
    Sina, //微博
    QZone, //QQ空间
}
