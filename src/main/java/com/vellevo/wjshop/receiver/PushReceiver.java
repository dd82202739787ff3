/*
 * Receives JPush broadcasts and branches on the intent action, comparing it with equals against
 * each literal action name. Registration, custom messages, received notifications, rich-push
 * callbacks and connection changes are only logged. An opened notification leads the user to the
 * message centre. Any other action is logged as unhandled unless it is cn.jpush.android.MESSAGE.
 */
package com.vellevo.wjshop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.library.activity.BaseActivity;
import com.library.utils.AppManager;
import com.vellevo.wjshop.ui.spash.SplashActivity;
import com.vellevo.wjshop.ui.user.MessageCenterActivity;

/**
 * 自定义接收器
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    Context mcontext;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mcontext = context;
        // The registration, message, notification-received and rich-push branches read their
        // extras from this bundle.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[PushReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            Log.d(TAG, "[PushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.EXTRA"));
            Log.d(TAG, "" + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 接收到推送下来的通知");
            // getInt returns 0 when the notification id extra is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[PushReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 用户点击打开了通知");
            //打开自定义的Activity
            if (AppManager.getInstance().getActivityList().size() == 0) {

                // When AppManager tracks no activity, the app is entered through
                // SplashActivity.openFromNotification rather than opening a screen on top of an
                // existing one.
                SplashActivity.openFromNotification(context);
            }else{
                // The most recent tracked activity must be a BaseActivity, because it is cast to
                // one to use its startActivity(Bundle, Class) helper with no extras.
                BaseActivity activity =(BaseActivity) AppManager.getInstance().getAtLastActivity();
                activity.startActivity(null, MessageCenterActivity.class);
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[PushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else if (!"cn.jpush.android.MESSAGE".equals(intent.getAction())) {
            Log.d(TAG, "[PushReceiver] Unhandled intent - " + intent.getAction());
        }
    }


}
