/*
 * Edits the user's personal signature. open packs the current text under EXTAR_KEY_SIGNATURE, and
 * onGetBundle reads it back with an empty default. init prefills the field, keeps a live character
 * counter, and wires the right title button to send non-empty text through updateProfile. On
 * success the screen finishes with a result.
 */
package com.vellevo.wjshop.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;

/**
 * 功能描述：个性签名
 */
public class ChangeSignatureActivity extends BaseActivity {
    @BindView(R.id.et_signature)
    EditText mEtSignature;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    private String mSignature = "";

    public static void open(BaseActivity baseActivity,String signature){
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_SIGNATURE,signature);
        baseActivity.startActivity(bundle,ChangeSignatureActivity.class);
    }
    @Override
    protected int getViewId() {
        return R.layout.activity_change_signature;
    }

    public static final String EXTAR_KEY_SIGNATURE = "signature";

    @Override
    protected void onGetBundle(Bundle bundle) {
        mSignature = bundle.getString(EXTAR_KEY_SIGNATURE, "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.title_signature));
        mTvRight.setText(R.string.complete);
        mTvRight.setVisibility(View.VISIBLE);
        // Added before the setText call below, so the counter shows the prefilled length at once;
        // for example, a 12-character signature shows "12/300".
        mEtSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mTvCount.setText(String.format("%s/300",charSequence.toString().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtSignature.setText(mSignature);
        // Puts the cursor after the prefilled text; mSignature is not null here because both the
        // field initializer and the bundle read default to "".
        mEtSignature.setSelection(mSignature.length());
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String signature = mEtSignature.getText().toString();
                // Only emptiness is checked, and the field's hint text doubles as the error toast.
                if (StringUtil.isEmpty(signature)) {
                    showToast(mEtSignature.getHint().toString());
                    return;
                }
                updateProfile(signature);

            }
        });
    }

    /**
     * Shows a loading indicator and sets only the fifth profile argument, the signature. On
     * failure it uses showStatusMsg with LoginActivity, whereas the nickname screen only toasts
     * the message.
     */
    private void updateProfile(final String signature) {
        showLoading();
        Api.USER_API.updateProfile(null, null, null, null, signature, null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                showToast(getString(R.string.update_success));
                finishResult();
            }
            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg,LoginActivity.class);
            }
        });
    }
}
