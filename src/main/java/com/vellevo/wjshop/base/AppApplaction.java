/*
 * Keeps the login session in two places: the static Http.sessionId that the network layer reads,
 * and Hawk storage that survives restarts. onCreate restores the stored id, login and logout write
 * both places together, and isLogin checks only the in-memory id. The two must therefore be
 * changed together.
 */
package com.vellevo.wjshop.base;

import android.app.Application;
import android.text.TextUtils;

import com.library.http.CallBack;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.contants.HawkConst;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.ui.user.dto.ProfileDto;

/**
 * 应用入口：初始化本地存储和网络地址，保存登录状态
 */
public class AppApplaction extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk has to be built before anything reads it, including the session lookup three lines
        // below.
        Hawk.init(this).build();
        // 服务器地址来自资源 base_url，不带结尾的 "/"
        Http.baseUrl = getString(R.string.base_url);
        Http.hostH5 = Http.baseUrl + "/h5";
        // A missing entry yields the empty string, which isLogin reads as logged out.
        Http.sessionId = Hawk.get(HawkConst.SESSION_ID, "");
    }

    /**
     * 是否已登录
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(Http.sessionId);
    }

    /**
     * 登录成功：保存会话和账号信息
     */
    public static void login(LoginDto loginDto) {
        Http.sessionId = loginDto.sessionId;
        Hawk.put(HawkConst.SESSION_ID, loginDto.sessionId);
        Hawk.put(HawkConst.LOGIN_ACCOUNT, loginDto);
    }

    /**
     * 退出登录：清除会话和账号信息
     */
    public static void logout() {
        // Reset to the empty string so it matches what onCreate yields when no session is stored.
        Http.sessionId = "";
        Hawk.delete(HawkConst.SESSION_ID);
        Hawk.delete(HawkConst.LOGIN_ACCOUNT);
        Hawk.delete(HawkConst.USER_NICK_NAME);
        Hawk.delete(HawkConst.USER_AVATAR);
    }

    /**
     * 重新获取用户资料，更新本地保存的昵称和头像
     */
    public static void updateUserInfo() {
        if (!isLogin()) {
            return;
        }
        Api.USER_API.profile().enqueue(new CallBack<ProfileDto>() {
            @Override
            public void success(ProfileDto data) {
                // A null payload leaves the stored nickname and avatar as they were; fail ignores
                // errors, so a failed request keeps the old values too.
                if (data == null) {
                    return;
                }
                Hawk.put(HawkConst.USER_NICK_NAME, data.nickName);
                Hawk.put(HawkConst.USER_AVATAR, data.avatar);
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }
}
