/*
 * Adapts ShareSDK's PlatformActionListener to ThirdPartLoginCallback. onComplete reads user fields
 * either from the returned data map or from the platform's stored user record, depending on the
 * ShareType given at construction. Every event is posted to a main-thread Handler, so the callback
 * always runs on the UI thread whatever thread ShareSDK reports from. A null callback makes every
 * event a no-op.
 */
package com.vellevo.wjshop.utils.share;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * describe：第三方登录监听
 */

public class ThirdPartLoginListener implements PlatformActionListener {
    /**
     * Bound to the main looper so the posted callbacks run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ThirdPartLoginCallback thirdPartLoginCallback;
    private ShareType shareType;

    public ThirdPartLoginListener(ShareType shareType, ThirdPartLoginCallback thirdPartLoginCallback) {
        this.shareType = shareType;
        this.thirdPartLoginCallback = thirdPartLoginCallback;
    }

    @Override
    public void onComplete(final Platform platform, int action, final HashMap<String,
            Object> data) {

        if (thirdPartLoginCallback != null) {

            String userId = "";
            String uniqueId = "";
            String nickname = "";
            String headImgUrl = "";
            String headThumbnailImgUrl = "";

            // QQ takes its unique id from the stored user record and its avatars from
            // figureurl_qq_2 (full) and figureurl_qq_1 (thumbnail). Wechat uses unionid and the
            // same headimgurl for both avatars. Sina reads all fields from the stored record. For
            // other types these four fields stay empty strings, and absent map keys give null.
            if (shareType == ShareType.QQ) {
                uniqueId = platform.getDb().getUserId();
                nickname = (String) data.get("nickname");

                headImgUrl = (String) data.get("figureurl_qq_2");
                headThumbnailImgUrl = (String) data.get("figureurl_qq_1");
            } else if (shareType == ShareType.Wechat) {
                uniqueId = (String) data.get("unionid");
                nickname = (String) data.get("nickname");

                headImgUrl = (String) data.get("headimgurl");
                headThumbnailImgUrl = (String) data.get("headimgurl");
            } else if (shareType == ShareType.Sina) {
                uniqueId = platform.getDb().getUserId();
                nickname = platform.getDb().getUserName();

                headImgUrl = platform.getDb().getUserIcon();
                headThumbnailImgUrl = platform.getDb().getUserIcon();
            }

            // For Wechat, userId is the openid, separate from the unionid. For every other type it
            // is the stored user id, so for QQ and Sina userId and uniqueId are the same value.
            if (shareType == ShareType.Wechat) {
                userId = (String) data.get("openid");
            } else {
                userId = platform.getDb().getUserId();
            }


            // Final copies are needed because the anonymous Runnable can only capture final
            // locals, and the originals are reassigned above.
            final String finalUserId = userId;
            final String finalUniqueId = uniqueId;
            final String finalNickname = nickname;
            final String finalHeadImgUrl = headImgUrl;
            final String finalHeadThumbnailImgUrl = headThumbnailImgUrl;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    thirdPartLoginCallback.success(finalUserId, finalUniqueId, finalNickname, finalHeadImgUrl, finalHeadThumbnailImgUrl,shareType);
                }
            });
        }

    }

    @Override
    public void onError(final Platform platform, int i, final Throwable throwable) {
        if (thirdPartLoginCallback != null) {
            // The platform error code is not forwarded, so only the platform and the throwable
            // reach the callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    thirdPartLoginCallback.error(platform, throwable);
                }
            });
        }
    }

    @Override
    public void onCancel(final Platform platform, int i) {
        if (thirdPartLoginCallback != null) {
            // The action code is dropped, and the callback gets only the platform on the main
            // thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    thirdPartLoginCallback.cancel(platform);
                }
            });
        }
    }
}
