/*
 * Handles WeChat's request to show a message by closing the activity at once without displaying
 * anything.
 */
package com.vellevo.wjshop.wxapi;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
    private static final String TAG = "WXEntryActivity";
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage mediaMessage) {
        // The message is ignored; finishing returns control to the previous screen.
        finish();
    }


}
