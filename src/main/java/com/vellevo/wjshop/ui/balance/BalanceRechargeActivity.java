/*
 * Lets the user top up their balance by WeChat or Alipay after agreeing to the recharge terms. The
 * radio buttons only record paymentCode, and the confirm button then takes one of two paths.
 * WeChat first gets a pay serial number from the server and opens a WeChat mini program to pay.
 * Alipay gets a payment order from the server and hands its data to the inherited alipay helper,
 * while wechatPay receives the parsed fields for a WeChat order. On the mini program path the
 * result is checked on resume by querying the server with the saved serial number, and
 * onPaySuccess or onPayFailure reports it.
 */
package com.vellevo.wjshop.ui.balance;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.BasePayActivity;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.balance.dto.WeChatPayDto;
import com.vellevo.wjshop.ui.order.dto.PayOrderDto;

public class BalanceRechargeActivity extends BasePayActivity {

    @BindView(R.id.btn_confirm)
    BGButton mBtnConfirm;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @BindView(R.id.et_recharget)
    EditText etRecharget;
    /**
     * Alipay is the default, so confirming without touching a radio button pays by Alipay.
     */
    private String paymentCode = "alipayMobilePaymentPlugin";

    /**
     * Set only once genPaysn succeeds; while it is non-empty, every onResume asks the server for
     * its payment state.
     */
    private String paySn;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.recharge));

        // Starts disabled; the text watcher below enables it only while the amount field holds
        // text.
        mBtnConfirm.setEnabled(false);

        String start = getString(R.string.recharge_representative_agree);
        String end = getString(R.string.recharge_agreement);
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(start);
        // This grey span is inclusive at both ends, so it also stretches over the agreement text
        // appended next. The orange span set afterwards covers only that appended part, from
        // start.length() to the end.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.append(end);
        span.setSpan(
                new ForegroundColorSpan(Color.parseColor("#E56E34")),
                start.length(),
                span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The clickable range matches the orange text, so only the agreement words open the terms
        // page.
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the base link styling but drops its underline.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.startActivity(mContext, "充值协议",
                        Http.baseUrl + "/views/forward/6556787304726269952.html", "", false);
            }
        }, start.length(), span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mCbProtocol.setText(span);
        // Without a link movement method the checkbox text would not pass taps to the clickable
        // span; the transparent colour hides the tap highlight.
        mCbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mCbProtocol.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));

        etRecharget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())) {
                    mBtnConfirm.setEnabled(true);
                } else {
                    mBtnConfirm.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_balance_recharge;
    }

    @OnClick({R.id.rb_wechat, R.id.rb_alipay, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_wechat:
                paymentCode = "weixinMobilePaymentPlugin";
                break;
            case R.id.rb_alipay:
                paymentCode = "alipayMobilePaymentPlugin";
                break;
            case R.id.btn_confirm:
                // The amount is sent as typed and is not parsed here; the button is only enabled
                // when the field is non-empty.
                String recharget = etRecharget.getText().toString();
                if (mCbProtocol.isChecked()) {
                    // The WeChat mobile code takes the mini program flow, while the weixinApp and
                    // Alipay codes go through a server-created order in excharges.
                    if ("weixinMobilePaymentPlugin".equals(paymentCode)) {
                        genPaysn(recharget);
                    } else if ("weixinAppPaymentPlugin".equals(paymentCode) || "alipayMobilePaymentPlugin".equals(paymentCode)) {
                        excharges(recharget);
                    }
                } else {
                    showToast(R.string.with_agree_toast);
                }
                break;
        }
    }

    private void genPaysn(String recharget) {
        showLoading();
        Api.USER_API.genPaysn()
                .enqueue(new CallBack<String>() {

                    @Override
                    public void success(String paysn) {
                        paySn = paysn;
                        // The mini program receives the session id, the typed amount and the new
                        // serial number as query parameters, for example
                        // totalAmount=50&paySn=<serial>; the payment itself then happens inside
                        // WeChat.
                        String path = "subpages/order/pay?payType=2" + "&paySessionId="
                                + Http.sessionId + "&totalAmount=" + recharget + "&paySn=" + paySn;
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";

                        req.path = path;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    private void excharges(String recharget) {
        showLoading();
        // Only the Alipay code is passed through unchanged; any other code is sent as the WeChat
        // mobile code.
        Api.USER_API.excharges("alipayMobilePaymentPlugin".equals(paymentCode) ? paymentCode : "weixinMobilePaymentPlugin", recharget)
                .enqueue(new CallBack<PayOrderDto>() {

                    @Override
                    public void success(PayOrderDto dto) {
                        if ("alipayMobilePaymentPlugin".equals(paymentCode)) {
                            dismissLoading();
                            // For Alipay, the code URL field carries the payment data handed
                            // straight to the inherited alipay helper.
                            alipay(dto.getTocodeurl());
                            return;
                        }
                        // For WeChat, the same field holds JSON with escaping backslashes, which
                        // are stripped before parsing into the values wechatPay needs.
                        WeChatPayDto result = JsonUtil.fromJson(dto.getTocodeurl().replaceAll("\\\\", ""), WeChatPayDto.class);
                        wechatPay(result.getAppid(), result.getPartnerid(), result.getPrepayid(),
                                result.getPackageX(), result.getNoncestr(), result.getTimestamp(), result.getSign());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the mini program triggers this check; before genPaysn succeeds paySn is
        // empty and nothing is queried.
        if (!StringUtil.isEmpty(paySn))
            queryState(paySn);
    }

    private void queryState(String no) {
        showLoading();
        Api.USER_API.queryState(no)
                .enqueue(new CallBack<Boolean>() {

                    @Override
                    public void success(Boolean isSuccess) {
                        dismissLoading();
                        if (isSuccess) {
                            onPaySuccess();
                        } else {
                            onPayFailure();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    @Override
    protected void onPayFailure() {
        showToast(R.string.recharge_error);
    }

    @Override
    protected void onPaySuccess() {
        // The success screen shows the amount still in the input field, and then this activity
        // closes.
        RechargeSuccessActivity.open(mContext, etRecharget.getText().toString());
        finishSimple();
    }
}
