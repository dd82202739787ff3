/*
 * Collects feedback text, shows a live character count against MAX_LENGTH, and posts the trimmed
 * text through the user API, closing the screen on success.
 */
package com.vellevo.wjshop.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;

/**
 * 应用反馈：内容不能为空，最多 200 字
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * In this class it is used only to build the counter text.
     */
    private static final int MAX_LENGTH = 200;

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.feedback));
        // The counter starts at 0 here because the listener fires only on later edits.
        mTvCount.setText(String.format("0/%d", MAX_LENGTH));
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This counts the raw length including spaces, while submit trims, so "  hi  "
                // shows 6/200 but sends "hi".
                mTvCount.setText(String.format("%d/%d", s.length(), MAX_LENGTH));
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        String content = mEtContent.getText().toString().trim();
        // Whitespace-only input becomes empty after the trim and is rejected, with the input's
        // hint text used as the warning.
        if (StringUtil.isEmpty(content)) {
            showToast(mEtContent.getHint().toString());
            return;
        }
        KeyBoardUtils.hideSoftKeyboard(this);
        showLoading();
        Api.USER_API.feedback(content).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast("感谢您的反馈");
                // Only success closes the screen; on failure the text stays so the user can try
                // again.
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
