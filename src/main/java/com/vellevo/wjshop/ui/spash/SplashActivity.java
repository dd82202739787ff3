/*
 * Routes each launch. It always opens the main screen first. When started from a notification by a
 * logged-in user, it also opens the message center on top. It then finishes itself, so Back does
 * not return to it.
 */
package com.vellevo.wjshop.ui.spash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.library.activity.BaseActivity;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.user.MessageCenterActivity;

/**
 * 启动页：打开首页后关闭自己。从通知打开时，已登录的用户接着进入消息中心。
 */
public class SplashActivity extends BaseActivity {

    /**
     * openFromNotification writes this key and onGetBundle reads it, so both must use the same
     * constant.
     */
    private static final String EXTAR_KEY_FROM_NOTIFICATION = "fromNotification";

    private boolean mFromNotification;

    /**
     * 点击推送通知、应用未运行时由 PushReceiver 调用
     */
    public static void openFromNotification(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTAR_KEY_FROM_NOTIFICATION, true);
        // Needed because the caller may pass a non-Activity context, which cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to false, so an ordinary launch without the extra skips the message center.
        mFromNotification = bundle.getBoolean(EXTAR_KEY_FROM_NOTIFICATION, false);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Started first so the message center lands above it, and Back from there leads to the
        // main screen.
        startActivity(null, MainActivity.class);
        if (mFromNotification && AppApplaction.isLogin()) {
            startActivity(null, MessageCenterActivity.class);
        }
        finish();
    }
}
