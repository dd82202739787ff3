/*
 * Shows the first kind of application form. It has a WebView that loads a fixed page under
 * Http.baseUrl, a team-size field, a region picker and a yes/no selector, plus a header button
 * that opens ApplyVipFriendsActivity. The region dialog's callback fills the province, city and
 * area fields and the visible label, and doApply reads those fields later. Clicks on the three
 * bound views go to onClick. doApply checks two fields, then sends installerApplyStore with type 1
 * and null for the six values the friends form collects, and closes the screen on success.
 */
package com.vellevo.wjshop.ui.question;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectDialog;
import com.vellevo.wjshop.dialog.select_address.SelectAddressDialog;
import com.vellevo.wjshop.ui.auths.LoginActivity;

public class ApplyVipActivity extends BaseActivity {


    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.address_area)
    TextView addressArea;
    @BindView(R.id.is_money)
    TextView isMoney;
    @BindView(R.id.btn_next)
    BGButton btnNext;


    @Override
    protected int getViewId() {
        return R.layout.activity_apply_vip;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.aplly_service);
        mTvRight.setText(R.string.apply_friends);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null,ApplyVipFriendsActivity.class);
            }
        });
        // All settings are applied before loadUrl below, so the first page load already runs with
        // them.
        mWebView.getSettings().setJavaScriptEnabled(true);//支持js
        mWebView.getSettings().setDomStorageEnabled(true);//开启DOM
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.loadUrl(Http.baseUrl + "/views/forward/6232100555663205455.html");
        // Built once per activity and reused on every tap. The callback keeps the three parts
        // separately for the request and shows them joined: province A, city B and area C display
        // as ABC. The fourth argument is ignored.
        selectAddressDialog = new SelectAddressDialog(mContext);
        selectAddressDialog.setCallBack(new SelectAddressDialog.CallBack() {
            @Override
            public void onSelectAddress(String province1, String city1, String area1, String s) {
                province = province1;
                city = city1;
                area = area1;
                addressArea.setText(String.format("%s%s%s", province, city, area));
            }
        });
    }

    /**
     * Null until the region dialog reports a choice. doApply passes them to the request as they
     * are.
     */
    String city, province, area;

    @OnClick({R.id.address_area,R.id.btn_next,R.id.is_money})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.address_area) {
            KeyBoardUtils.hideSoftKeyboard(mContext);
            selectAddressDialog.show();
        } else  if(i == R.id.btn_next){
            doApply();
        }else if(i==R.id.is_money){
            // Created on the first tap and kept, so later taps reuse the same dialog and callback.
            // Cancelling leaves the selector text unchanged.
            if (mSelectSexDialog == null) {
                mSelectSexDialog = new SelectDialog(mContext, "请选择", "是", "否");
                mSelectSexDialog.setCallBack(new SelectDialog.CallBack() {
                    @Override
                    public void onClickTop() {
                        isMoney.setText("是");
                    }

                    @Override
                    public void onClickBottom() {
                        isMoney.setText("否");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            KeyBoardUtils.hideSoftKeyboard(mContext);
            mSelectSexDialog.show();
        }
    }

    private void doApply() {
        // Both checks read the visible text, so the region check passes as soon as the dialog
        // callback has written the label.
        if (CheckUtil.isNull(tvNumber.getText().toString())) {
            showToast("请输入团队数量");
            return;
        }
        if (CheckUtil.isNull(addressArea.getText().toString())) {
            showToast("请选择申请区域");
            return;
        }

        showLoading();
        // Arguments in order: type 1, the team size parsed by StringUtil.toInt, the three region
        // parts, then 1 if the selector reads 是 and 0 for any other text, then six nulls.
        Api.USER_API.installerApplyStore(1,
                StringUtil.toInt(tvNumber.getText()), province, city, area, "是".equals(isMoney.getText().toString()) ? 1 : 0
                , null, null, null, null, null, null)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        // Both callbacks call dismissLoading first, so the spinner from
                        // showLoading closes whether the call succeeds or fails.
                        dismissLoading();
                        showToast(R.string.update_success);
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    private SelectDialog mSelectSexDialog;

    private SelectAddressDialog selectAddressDialog;

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy. mWebView must not be used after this call.
        mWebView.destroy();
        super.onDestroy();
    }
}
