/*
 * Gives a payment screen Alipay and WeChat payment, with the outcome reported through the two
 * abstract hooks. alipay runs the SDK's blocking call on its own thread and reports back on the UI
 * thread. wechatPay only hands the request to WeChat and reports failure when that hand-off cannot
 * happen, so it never calls onPaySuccess itself.
 */
package com.vellevo.wjshop.base;

import com.alipay.sdk.app.PayTask;
import com.library.activity.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vellevo.wjshop.R;

import java.util.Map;

/**
 * 支付基类：微信支付、支付宝支付，结果回到 onPaySuccess / onPayFailure。
 */
public abstract class BasePayActivity extends BaseActivity {

    /**
     * 支付成功
     */
    protected abstract void onPaySuccess();

    /**
     * 支付失败或取消
     */
    protected abstract void onPayFailure();

    /**
     * 支付宝支付：订单串交给支付宝 SDK 的 PayTask。它在工作线程上等支付结束，结果回到主线程：
     * resultStatus "9000" 为已支付，其余（取消、失败、处理中）为未支付。
     *
     * @param orderInfo 服务端签好的订单串
     */
    protected void alipay(final String orderInfo) {
        new Thread() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it must not run on the main thread.
                final Map<String, String> result = new PayTask(BasePayActivity.this).payV2(orderInfo, true);
                // The hooks may touch views, so the result is posted back to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing resultStatus gives null, which fails the equals check and
                        // counts as a failure.
                        if ("9000".equals(result.get("resultStatus"))) {
                            onPaySuccess();
                        } else {
                            onPayFailure();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 微信支付：参数来自服务端的预支付单。Without WeChat on the device nothing is paid, and the
     * failure is reported at once.
     */
    protected void wechatPay(String appId, String partnerId, String prepayId, String packageValue,
                             String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        if (!api.isWXAppInstalled()) {
            showToast(R.string.wechat_not_installed);
            onPayFailure();
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // 发送失败（参数不全或微信拒绝）按未支付处理
        if (!api.sendReq(req)) {
            // A true return only means WeChat accepted the request; no payment result arrives in
            // this method.
            onPayFailure();
        }
    }
}
