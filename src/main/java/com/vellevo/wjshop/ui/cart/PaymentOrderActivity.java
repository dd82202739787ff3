/*
 * Checkout screen for one submitted order: it shows the amount and balance, lets the user pick one
 * of four payment channels, and sends the payment through Api.ORDER_API.pay. The chosen channel
 * lives in paymentId and paymentCode, which onViewClicked always sets as a pair. For the balance
 * channel, the first confirm press only reveals a numeric keypad, and typing the sixth digit sends
 * the payment with that PIN. The other channels hand the server reply to the BasePayActivity
 * helpers or open PaymentCodeActivity. Any later activity result re-queries the pay state by paySn
 * and ends in onPaySuccess or onPayFailure.
 */
package com.vellevo.wjshop.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.BasePayActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.balance.dto.WeChatPayDto;
import com.vellevo.wjshop.ui.cart.dto.PayDto;
import com.vellevo.wjshop.ui.order.dto.SubmitOrderDto;
import com.vellevo.wjshop.ui.setting.ForgotPaymentPasswordActivity;
import com.vellevo.wjshop.ui.setting.adapter.KeyboardAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主题：收银台
 */
public class PaymentOrderActivity extends BasePayActivity {

    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.cb_balance)
    CheckBox mCbBalance;
    @BindView(R.id.ll_balance)
    LinearLayout mLlBalance;
    @BindView(R.id.cb_alipay)
    CheckBox mCbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @BindView(R.id.cb_wechat)
    CheckBox mCbWechat;
    @BindView(R.id.cb_friends)
    CheckBox mCbFriends;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.rv_keyboard)
    RecyclerView mRvKeyboard;
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;

    @BindView(R.id.ll_new_pwd_root)
    LinearLayout mLlNewPwdRoot;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;

    /**
     * One CheckBox per PIN slot, filled by getPasswordItemView during init; updatePasswordView
     * indexes slots 0 to 5, so all six must exist before any key press.
     */
    private List<CheckBox> mCbPwdList = new ArrayList<>();

    /**
     * Order being paid, read from the bundle in onGetBundle; its orderPaySn, totalAmount and
     * balance are used throughout, and payPass is set after the forgot-password screen returns.
     */
    SubmitOrderDto response;

    /**
     * fromFriends is unboxed by putBoolean, so it must not be null; true hides the friends option
     * in init.
     */
    public static void open(BaseActivity activity, SubmitOrderDto orderDto, Boolean fromFriends) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDto", orderDto);
        bundle.putBoolean("fromFriends", fromFriends);
        activity.startActivity(bundle, PaymentOrderActivity.class);
    }

    private KeyboardAdapter mKeyboardAdapter;
    /**
     * Defaults match the balance case in onViewClicked, so confirming without picking a channel
     * takes the balance path with its keypad.
     */
    private int paymentId = 29;
    private String paymentCode = "balancePaymentPlugin";

    /**
     * Digits typed on the keypad so far, from zero to six characters.
     */
    private String mPasswordAgain = "";//支付密码

    private HintDialog forgetDialog;
    private HintDialog exitDialog;

    /**
     * Set from the order on each confirm press; while it is still null, onActivityResult skips the
     * status query.
     */
    private String paySn;

    @Override
    protected void onGetBundle(Bundle bundle) {
        response = (SubmitOrderDto) bundle.getSerializable("orderDto");
        fromFriends = bundle.getBoolean("fromFriends", false);
    }

    private Boolean fromFriends = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.checkout_counter));
        // Shown whenever a pay request fails: the left button clears the typed PIN for a retry,
        // and the right button opens the forgot-password screen with request code 1010, which
        // onActivityResult checks.
        forgetDialog = new HintDialog(mContext, "", getString(R.string.pay_pass_error), new String[]{getString(R.string.again), getString(R.string.forget_password)});
        forgetDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {
                mPasswordAgain = "";
                updatePasswordView();
            }

            @Override
            public void onClickRightBtn() {
                ForgotPaymentPasswordActivity.open(mContext, 1010,1010);
            }

            @Override
            public void onClickConfirm() {

            }
        });
        // The left button leaves the screen; the right button only closes the dialog so paying can
        // continue.
        exitDialog = new HintDialog(mContext, "", getString(R.string.sure_exit_confirm), new String[]{getString(R.string.sure_ext), getString(R.string.pay_continue)});
        exitDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {
                exitDialog.dismiss();
                finish();
            }

            @Override
            public void onClickRightBtn() {
                exitDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {

            }
        });
        mTvAmount.setText(response.totalAmount);
        // The balance is rounded to two decimals for display, while totalAmount is shown exactly
        // as received.
        mTvBalance.setText(String.format("余额：¥%s", StringUtil.to2Decimal(response.balance)));
        // Twelve keys filled row by row into the three-column grid: digits 1 to 9, then "c", which
        // hides the keypad, "0", and "x", which deletes a digit.
        List<String> list = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "c", "0", "x");
        for (int i = 0; i < 6; i++) {
            mLlNewPwdRoot.addView(getPasswordItemView());
        }

        mRvKeyboard.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRvKeyboard.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.px10dp), true));
        mKeyboardAdapter = new KeyboardAdapter(mContext, list);
        mRvKeyboard.setAdapter(mKeyboardAdapter);

        mKeyboardAdapter.setCallBack(new KeyboardAdapter.CallBack() {
            @Override
            public void getNumber(String number) {
                // "x" drops the last digit, so "123" becomes "12", and does nothing on an empty
                // PIN. "c" hides the keypad and returns without redrawing or clearing digits. Any
                // other key is appended only while fewer than six digits are held.
                if ("x".equals(number)) {
                    if (StringUtil.isEmpty(mPasswordAgain)) {
                        return;
                    }
                    mPasswordAgain = mPasswordAgain.substring(0, mPasswordAgain.length() - 1);
                } else if ("c".equals(number)) {
                    llKeyboard.setVisibility(View.GONE);
                    return;
                } else {
                    if (mPasswordAgain.length() == 6) {
                        return;
                    }
                    mPasswordAgain += number;
                }
                // Redraws after each change; when this append makes the sixth digit,
                // updatePasswordView also sends the payment.
                updatePasswordView();
            }
        });

        // The back icon asks for confirmation through exitDialog instead of closing the screen at
        // once.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.show();
            }
        });
        if (fromFriends)
            llFriends.setVisibility(View.GONE);
    }


    /**
     * 支付返回监听
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1010 comes from the forgot-password screen, so the order is marked as
        // having a pay password. After any result, once paySn is set, the server is asked whether
        // the payment went through.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010)
            response.payPass = true;
        if (paySn != null)
            queryState(paySn);
    }


    @OnClick({R.id.cb_balance, R.id.ll_balance, R.id.cb_alipay, R.id.ll_alipay, R.id.cb_wechat, R.id.ll_wechat, R.id.cb_friends, R.id.ll_friends, R.id.btn_confirm_payment, R.id.btn_forget_password})
    public void onViewClicked(View view) {
        // Each selection case checks exactly one of the four boxes, hides the keypad and sets
        // paymentId and paymentCode together.
        switch (view.getId()) {
            case R.id.btn_forget_password:
                //忘记密码
                ForgotPaymentPasswordActivity.open(mContext, 1010,1010);
                break;
            case R.id.cb_balance:
            case R.id.ll_balance:
                mCbBalance.setChecked(true);
                mCbAlipay.setChecked(false);
                mCbWechat.setChecked(false);
                mCbFriends.setChecked(false);
                paymentId = 29;
                paymentCode = "balancePaymentPlugin";
                llKeyboard.setVisibility(View.GONE);
                break;
            case R.id.cb_alipay:
            case R.id.ll_alipay:
                mCbBalance.setChecked(false);
                mCbAlipay.setChecked(true);
                mCbWechat.setChecked(false);
                mCbFriends.setChecked(false);
                paymentId = 7;
                paymentCode = "alipayMobilePaymentPlugin";
                llKeyboard.setVisibility(View.GONE);
                break;
            case R.id.cb_wechat:
            case R.id.ll_wechat:
                mCbBalance.setChecked(false);
                mCbAlipay.setChecked(false);
                mCbWechat.setChecked(true);
                mCbFriends.setChecked(false);
                llKeyboard.setVisibility(View.GONE);
                paymentId = 16;
                paymentCode = "weixinMobilePaymentPlugin";
                break;
            case R.id.cb_friends:
            case R.id.ll_friends:
                mCbBalance.setChecked(false);
                mCbAlipay.setChecked(false);
                mCbWechat.setChecked(false);
                mCbFriends.setChecked(true);
                llKeyboard.setVisibility(View.GONE);
                paymentId = 30;
                paymentCode = "behalfPaymentPlugin";
                break;
            case R.id.btn_confirm_payment:
                paySn = response.orderPaySn;
                // Balance needs a PIN: the first press only shows the keypad, and the payment is
                // sent from updatePasswordView. If the keypad is already visible, or another
                // channel is chosen, pay is called here with a null password.
                if ("balancePaymentPlugin".equals(paymentCode) && llKeyboard.getVisibility() != View.VISIBLE) {
                    llKeyboard.setVisibility(View.VISIBLE);
                    break;
                }
                pay(paymentId, null, paymentCode, response.orderPaySn);
                break;
        }
    }

    /**
     * On success the branch depends on paymentCode. Alipay and weixin launch the client SDK. The
     * behalf code opens a payment-code page. Balance checks the returned status itself.
     */
    private void pay(Integer paymentId, String payPwd, String paymentCode, String orderPaySn) {
        showLoading();
        Api.ORDER_API.pay(orderPaySn, paymentCode, paymentId + "", payPwd).enqueue(new CallBack<PayDto>() {
            @Override
            public void success(PayDto response) {
                if (paymentCode.equals("alipayMobilePaymentPlugin")) {
                    alipay(response.getTocodeurl());
                } else if (paymentCode.equals("weixinMobilePaymentPlugin")) {
                    // Every backslash is removed before parsing, so an escaped {\"appid\":...}
                    // becomes plain JSON that maps onto WeChatPayDto.
                    WeChatPayDto wechatPayDto = JsonUtil.fromJson(response.getTocodeurl().replaceAll("\\\\", ""), WeChatPayDto.class);
                    wechatPay(wechatPayDto.getAppid(), wechatPayDto.getPartnerid(), wechatPayDto.getPrepayid(), wechatPayDto.getPackageX(), wechatPayDto.getNoncestr(), wechatPayDto.getTimestamp(), wechatPayDto.getSign());
                } else if (paymentCode.equals("behalfPaymentPlugin")) {
                    // The page URL joins hostH5, the returned order id and type=distPay. The
                    // amount shown comes from the activity's order, not from the pay reply.
                    PaymentCodeActivity.open(mContext, Http.hostH5 + "/payOrder.html?orderId=" + response.getOrderId() + "&type=distPay", PaymentOrderActivity.this.response.totalAmount);
                } else {
                    // A null or -1 status means the balance payment was refused, and the server
                    // message is shown; any other status goes straight to the success page.
                    if (response.getStatus() == null || response.getStatus() == -1) {
                        showToast(response.getMessage());
                    } else {
                        PaymentSuccessfulActivity.open(mContext, PaymentOrderActivity.this.response);
                        finishSimple();
                    }
                }
                // For the SDK channels this runs right after launching the client, so the loading
                // state does not wait for the outcome.
                dismissLoading();
            }

            @Override
            public void fail(int errorCode, String error) {
                dismissLoading();
                forgetDialog.show();
            }
        });
    }

    /**
     * A true reply counts as paid and anything else as failed; request errors go to showStatusMsg,
     * which is given LoginActivity.
     */
    private void queryState(String paySn) {
        showLoading();
        Api.USER_API.queryState(paySn).enqueue(new CallBack<Boolean>() {
            @Override
            public void success(Boolean response) {
                dismissLoading();
                if (response) {
                    onPaySuccess();
                } else {
                    onPayFailure();
                }
            }

            @Override
            public void fail(int errorCode, String error) {
                dismissLoading();
                showStatusMsg(errorCode, error, LoginActivity.class);
            }
        });
    }

    /**
     * Pads the digits to six entries with empty strings so every slot gets a state: "12" gives [1,
     * 2, "", "", "", ""], checking the first two boxes and clearing the rest. Exactly six digits
     * sends the payment with the PIN.
     */
    private void updatePasswordView() {
        List<String> pwds = new ArrayList<>();
        char[] chars = mPasswordAgain.toCharArray();
        for (char c : chars) {
            pwds.add(String.valueOf(c));
        }

        if (pwds.size() < 6) {
            for (int i = pwds.size(); i < 6; i++) {
                pwds.add("");
            }
        }
        for (int i = 0; i < pwds.size(); i++) {
            mCbPwdList.get(i).setChecked(!StringUtil.isEmpty(pwds.get(i)));
        }
        if (chars.length == 6) {
            pay(paymentId, mPasswordAgain, paymentCode, response.orderPaySn);
        }
    }

    private View getPasswordItemView() {
        // Inflated with attachToRoot false, so the caller adds the view; the slot's CheckBox is
        // registered in typing order.
        View view = getLayoutInflater().inflate(R.layout.item_setup_payment_pwd, mLlNewPwdRoot, false);
        CheckBox checkBox = view.findViewById(R.id.cb_pwd);
        mCbPwdList.add(checkBox);
        return view;
    }

    /**
     * Reached from queryState when the server reports the payment as not done.
     */
    @Override
    protected void onPayFailure() {
        showToast(R.string.pay_fail);
    }

    @Override
    protected void onPaySuccess() {
        showToast(R.string.payment_successful);
        PaymentSuccessfulActivity.open(mContext, response);
        finishSimple();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_order;
    }
}
