/*
 * The contract a share caller implements, where callBack reports the share type and onError
 * receives the platform's error code and throwable.
 */
package com.vellevo.wjshop.utils.share;

import cn.sharesdk.framework.Platform;

/**
 * describe：分享回调
 */

public interface ShareCallBack {
    void callBack(ShareType shareType);

    void onError(Platform platform, int i, Throwable throwable);
}
