// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager). Nothing plays, so pause /
// resume / release have nothing to do; backFromWindowFull removes a window fullscreen player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GSYVideoManager {

    public static final int FULLSCREEN_ID = View.generateViewId();

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
    }

    /**
     * 退出窗口全屏
     *
     * @return 是否有全屏播放器被关闭
     */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        ((ViewGroup) full.getParent()).removeView(full);
        return true;
    }
}
