// Stand-in for the Alipay auth helper (com.aositeluoke.alipay.AliAuthThread). There is no Alipay
// client: the thread answers through the handler with message what = 1 and a result map whose
// resultStatus is "6001" (用户中途取消), so the auth never succeeds.
package com.aositeluoke.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class AliAuthThread extends Thread {

    public static final int SDK_AUTH_FLAG = 1;

    private final Handler handler;

    public AliAuthThread(Context context, Handler handler, String authInfo) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        Message msg = Message.obtain(handler, SDK_AUTH_FLAG, result);
        handler.sendMessage(msg);
    }
}
