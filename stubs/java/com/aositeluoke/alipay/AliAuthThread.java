// Stand-in for the Alipay auth helper (com.aositeluoke.alipay.AliAuthThread), which no registry
// serves: the thread hands the auth string to the Alipay SDK's AuthTask (authV2, with its loading
// view) and answers through the handler with message what = 1 and the SDK's result map
// (resultStatus, result, memo).
package com.aositeluoke.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

public class AliAuthThread extends Thread {

    public static final int SDK_AUTH_FLAG = 1;

    private final Activity activity;
    private final Handler handler;
    private final String authInfo;

    public AliAuthThread(Context context, Handler handler, String authInfo) {
        this.activity = (Activity) context;
        this.handler = handler;
        this.authInfo = authInfo;
    }

    @Override
    public void run() {
        Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
        Message msg = Message.obtain(handler, SDK_AUTH_FLAG, result);
        handler.sendMessage(msg);
    }
}
