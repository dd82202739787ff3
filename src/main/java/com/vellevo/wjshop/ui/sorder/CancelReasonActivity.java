/*
 * Screen where the user types a reason and cancels a service order with it. The caller opens it
 * through open, which puts the order id in the bundle; onGetBundle copies it into id before init
 * wires the submit button. A non-empty reason goes to refuseService. On success it flags the order
 * list for refresh and returns a result to the caller.
 */
package com.vellevo.wjshop.ui.sorder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;

/**
 * 功能：取消原因
 */
public class CancelReasonActivity extends BaseActivity {
    @BindView(R.id.et_signature)
    EditText mEtSignature;

    /**
     * Order id to cancel; it stays empty if the bundle has no value under the key.
     */
    private String id = "";
    public static final String EXTAR_KEY_SIGNATURE = "signature";

    /**
     * Starts this screen for a result with request code 2000, so the caller can react when
     * finishResult runs; despite its name, the signature argument is the order id.
     */
    public static void open(BaseActivity activity, String signature) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_SIGNATURE, signature);
        activity.startForResult(bundle, 2000, CancelReasonActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_cancel_reason;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The empty default keeps id non-null for the refuseService call.
        id = bundle.getString(EXTAR_KEY_SIGNATURE, "");
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        setTitle(getString(R.string.cancel_order));
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtSignature.getText().toString();
                // An empty reason is rejected and the field's hint is shown as the toast, so no
                // request is sent.
                if (StringUtil.isEmpty(name)) {
                    showToast(mEtSignature.getHint().toString());
                    return;
                }
                refuseService(name);
            }
        });
    }

    /**
     * Shows a loading state, then asks the server to refuse the service for id with the given
     * reason; both callbacks dismiss the loading state.
     */
    private void refuseService(String reason) {
        showLoading();
        Api.newsApi.refuseService(id, reason).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast(getString(R.string.update_success));
                // Static flag read by SOrderListItemFragment, so the order list reloads once the
                // user returns.
                SOrderListItemFragment.isUpdate = true;
                finishResult();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // The failure status goes to showStatusMsg, which is also given the login screen
                // class.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
