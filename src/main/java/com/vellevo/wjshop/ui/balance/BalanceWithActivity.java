/*
 * Withdraws part of the balance to a WeChat, Alipay or bank-card account. The available amount
 * arrives in the launch bundle, and the tax rate is read from Hawk storage. Choosing an account
 * goes through BalanceWithTypeActivity and returns in onActivityResult, which sets withDrawType
 * and, for a bank card, bankId. The submit button validates the input, asks for confirmation in a
 * dialog, and only then sends the withdrawal request.
 */
package com.vellevo.wjshop.ui.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.balance.dto.BankDto;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BalanceWithActivity extends BaseActivity {
    @BindView(R.id.et_withDraw)
    EditText etWithDraw;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_availableMoney)
    TextView availableMoney;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_taxray)
    TextView tvTaxray;

    /**
     * Available balance as a decimal string; BigDecimal parses it for the withdraw-all total, and
     * validation compares it as a double.
     */
    private String amount = "0";
    private String withDrawType;
    private String bankId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Replaces the default with the caller's value, which is shown unchanged as the available
        // money.
        amount = bundle.getString("amount");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.withdraw));
        availableMoney.setText(amount);
        // The rate is stored as a bare percentage number, so an empty value is shown as 0%.
        String taxray = Hawk.get("taxRay");
        if (StringUtil.isEmpty(taxray)) {
            tvTaxray.setText("0%");
        } else {
            tvTaxray.setText(taxray + "%");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 2000 is the request code used when rl_chooseAccount starts the account picker.
            case 2000:
                //收款账号
                withDrawType = data.getStringExtra("type");
                if ("wechat".equals(withDrawType)) {
                    tvNumber.setText(R.string.wechat);
                } else if ("alipay".equals(withDrawType)) {
                    tvNumber.setText(R.string.alipay);
                } else {
                    // Any type other than wechat or alipay is treated as a bank card whose JSON
                    // comes in the bank extra; bankId is set only on this branch.
                    BankDto bankDto = JsonUtil.fromJson(data.getStringExtra("bank"), BankDto.class);
                    bankId = bankDto.id;
                    tvNumber.setText(bankDto.bankName);
                }
                break;
        }
    }

    @OnClick({R.id.tv_withDrawAll, R.id.rl_chooseAccount, R.id.btn_login, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withDrawAll:
                String payWay = Hawk.get("taxRay", "0");
                // Withdraw-all deducts the tax. With amount 10.01 and rate 3, 10.01 minus 0.3003
                // gives 9.7097, shown as 9.71 after rounding to two places. Dividing by 100 always
                // has a finite result, so this divide needs no rounding mode.
                BigDecimal v = new BigDecimal(payWay).divide(new BigDecimal(100));
                BigDecimal n = new BigDecimal(amount);
                BigDecimal subtract = n.subtract(n.multiply(v));
                etWithDraw.setText(subtract.setScale(2, RoundingMode.HALF_DOWN).toString());
                break;
            case R.id.rl_chooseAccount:
                startForResult(null, 2000, BalanceWithTypeActivity.class);
                break;
            case R.id.btn_login:
                withDrawable();
                break;
            case R.id.tv_protocol:
                WebViewActivity.startActivity(mContext, getString(R.string.withdraw_protocol),
                        Http.baseUrl + "/views/forward/6582512374945685508.html", "", false);
                break;
        }
    }

    private void withDrawable() {
        final String withdraw = etWithDraw.getText().toString();
        // The checks run in order and stop at the first failure: empty or above the balance, then
        // below 1, then no account chosen, then terms not accepted.
        if (StringUtil.isEmpty(withdraw) || StringUtil.toDouble(withdraw) > StringUtil.toDouble(amount)) {
            showToast(R.string.error_money);
            return;
        }
        if (StringUtil.toDouble(withdraw) < 1) {
            showToast(R.string.min_money);
            return;
        }
        if (StringUtil.isEmpty(withDrawType)) {
            showToast(R.string.please_select_type);
            return;
        }
        if (!cbProtocol.isChecked()) {
            showToast(R.string.with_agree_toast);
            return;
        }
        // Codes sent for the account kind are 3 for WeChat, 1 for Alipay and 2 for a bank card;
        // bankId is sent with every type.
        int type;
        if ("wechat".equals(withDrawType)) {
            type = 3;
        } else if ("alipay".equals(withDrawType)) {
            type = 1;
        } else {
            type = 2;
        }
        HintDialog dialog = new HintDialog(mContext, getString(R.string.ok_withdraw), "", getString(R.string.cancel), getString(R.string.ok));
        dialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickRightBtn() {
                showLoading();
                Api.USER_API.withdraws(bankId, withdraw, type)
                        .enqueue(new CallBack<String>() {

                            @Override
                            public void success(String s) {
                                dismissLoading();
                                showToast(R.string.update_success);
                                // The success screen receives the amount as typed, and then this
                                // screen finishes.
                                WithDrawSuccessActivity.open(BalanceWithActivity.this, withdraw);
                                finish();
                            }

                            @Override
                            public void fail(int code, String msg) {
                                dismissLoading();
                                showStatusMsg(code, msg, LoginActivity.class);
                            }
                        });
            }

            @Override
            public void onClickConfirm() {
            }

            @Override
            public void onClickLeftBtn() {
            }
        });
        dialog.show();
    }
}
