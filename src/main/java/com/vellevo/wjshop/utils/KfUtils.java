/*
 * Configures ChatClient with an app key and tenant id and initialises it for the given context,
 * then sets up UIProvider only if ChatClient reports success.
 */
package com.vellevo.wjshop.utils;

import android.content.Context;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;

public class KfUtils {

    /**
     * 初始化环信客服，初始化成功后再初始化UI
     */
    public static void init(Context context) {
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APP_KEY");
        options.setTenantId("YOUR_TENANT_ID");
        boolean isInitSuccess = ChatClient.getInstance().init(context, options);
        // A false result from init returns early, so UIProvider stays uninitialised.
        if (!isInitSuccess) return;
        UIProvider.getInstance().init(context);//这一步ui相关数据初始化
    }

}
