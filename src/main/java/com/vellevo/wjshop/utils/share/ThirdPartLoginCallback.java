/*
 * Receives third-party login results. success gets the user id, a unique id, the nickname, full
 * and thumbnail avatar URLs and the ShareType, while error and cancel get the platform.
 */
package com.vellevo.wjshop.utils.share;

import cn.sharesdk.framework.Platform;

/**
 * describe：第三方登录回调
 */

public interface ThirdPartLoginCallback {
    void success(String userId, String uniqueId, String nickname, String headImgUrl, String headThumbnailImgUrl, ShareType shareType);

    void error(Platform platform, Throwable throwable);

    void cancel(Platform platform);
}
