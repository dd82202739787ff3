/*
 * Shows the user's balance above a web page, and links to the bill, recharge, withdraw and expense
 * screens. Each onResume fetches the balance, keeps it in wallet for the withdraw screen, writes
 * withState to Hawk and displays the figure. A failed fetch closes the screen. onDestroy destroys
 * the WebView before the base teardown.
 */
package com.vellevo.wjshop.ui.balance;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.balance.dto.BalanceDetail;

/**
 * 余额
 */
public class BalanceActivity extends BaseActivity {
    @BindView(R.id.tv_balance)
    TextView mTvBalance;


    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Null until the first successful fetch, so a withdraw tap before then passes a null "amount".
     */
    private String wallet; // 余额

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.balance));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.bill);
        // "-" is shown until balanceDetail succeeds.
        mTvBalance.setText("-");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, BalanceBillActivity.class);
            }
        });


        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE makes each load of the page go to the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // The page address is a fixed path appended to Http.baseUrl.
        mWebView.loadUrl(Http.baseUrl+"/views/forward/6711469793267949569.html");
    }

    @OnClick({R.id.ll_recharge, R.id.ll_withdraw, R.id.ll_apply_exchange})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_recharge:  // 充值
                startActivity(null, BalanceRechargeActivity.class);
                break;
            case R.id.ll_withdraw: //提现
                bundle = new Bundle();
                bundle.putString("amount", wallet);
                startActivity(bundle, BalanceWithActivity.class);
                break;
            case R.id.ll_apply_exchange://申请报销
                startActivity(null, ApplyExpendedActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        balanceDetail();
    }

    private void balanceDetail() {
        showLoading();
        Api.USER_API.balanceDetail()
                .enqueue(new CallBack<BalanceDetail>() {
                    @Override
                    public void success(BalanceDetail dto) {
                        dismissLoading();
                        wallet = dto.balance;
                        Hawk.put("withState", dto.withState);
                        // Concatenating with "" turns a null balance into the text "null".
                        mTvBalance.setText(wallet + "");
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dismissLoading();
                        // showStatusMsg receives the error code, the message and the LoginActivity
                        // class. The screen then finishes whatever the error was.
                        showStatusMsg(errCode, errMsg, LoginActivity.class);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
