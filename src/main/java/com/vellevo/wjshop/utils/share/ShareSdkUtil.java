/*
 * Wraps MobSDK setup and third-party login through ShareSDK. thirdPartLogin maps a ShareType to a
 * platform name. It then attaches a ThirdPartLoginListener that forwards results to the caller's
 * callback and clears any existing authorization. Finally it requests authorization and user info,
 * with results arriving asynchronously on that listener.
 */
package com.vellevo.wjshop.utils.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;

/**
 * describe：ShareSdk 公共配置类
 */

public class ShareSdkUtil {


    /**
     * shareSdk 初始化
     */
    public static void init(Context context, String appKey, String appSecret) {
        MobSDK.init(context, appKey, appSecret);
    }

    /**
     * 第三方登录
     */
    public static void thirdPartLogin(ShareType shareType, ThirdPartLoginCallback thirdPartLoginCallback) {
        // Only Wechat maps to a platform name here, so any other type returns at the next check
        // without touching the callback.
        String plat = "";
        if (shareType == ShareType.Wechat) {
            plat = Wechat.NAME;
        }
        if ("".equals(plat)) {
            return;
        }
        Platform platform = ShareSDK.getPlatform(plat);

        //回调信息，可以在这里获取基本的授权返回的信息，但是注意如果做提示和UI操作要传到主线程handler里去执行
        platform.setPlatformActionListener(new ThirdPartLoginListener(shareType, thirdPartLoginCallback));
        //获取用户资料
        platform.SSOSetting(false);  //设置false表示使用SSO授权方式
        // A still-valid authorization is cleared first, so every call goes through a fresh
        // authorization instead of reusing the cached one.
        if (platform.isAuthValid()) {
            platform.removeAccount(true); //移除授权状态和本地缓存，下次授权会重新授权
        }
        platform.showUser(null);     //授权并获取用户信息
    }


}
