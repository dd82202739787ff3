/*
 * Lets the user edit their nickname, starting from the "content" string in the launch bundle. A
 * text watcher shows the clear button only while the field has text, and the right title button
 * validates the input before updateProfile sends it. On success the screen finishes with a result,
 * the new name is stored in Hawk under "nick_name", and AppApplaction.updateUserInfo is called.
 */
package com.vellevo.wjshop.ui.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.AppApplaction;

/**
 * 功能描述：修改昵称
 */
public class ChangeNickNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.ibtn_clear)
    ImageButton mIbtnClear;
    private String nickname;

    @Override
    protected int getViewId() {
        return R.layout.activity_change_nick_name;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to "" when the bundle has no "content" entry, so the later setText gets a
        // string, not null.
        nickname = bundle.getString("content", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.nick_name));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.complete);
        mEtName.setText(nickname);
        // Added after the initial setText, so the clear button's visibility for the prefilled name
        // comes from the layout until the first edit.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtil.isEmpty(charSequence.toString())) {
                    mIbtnClear.setVisibility(View.INVISIBLE);
                } else {
                    mIbtnClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks in order: empty text shows the field's hint as the toast, and failing
                // CheckUtil.checkLength(s, 2) or exceeding 16 characters shows the length toast.
                // For example, a 16-character name passes the upper bound and a 17-character one
                // does not. The request is sent only after every check passes.
                final String s = mEtName.getText().toString();
                if (StringUtil.isEmpty(s)) {
                    showToast(mEtName.getHint().toString());
                    return;
                }
                if (!CheckUtil.checkLength(s, 2)) {
                    showToast(R.string.nick_length_toast);
                    return;
                }
                if (s.length() > 16) {
                    showToast(R.string.nick_length_toast);
                    return;
                }
                updateProfile(s);
            }
        });
    }

    /**
     * Shows a loading indicator during the request; only the nickname argument is set and the
     * other profile fields are passed as null.
     */
    private void updateProfile(final String nickName) {
        showLoading();
        Api.USER_API.updateProfile(nickName, null, null, null, null, null).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                showToast(getString(R.string.update_success));
                finishResult();
                // The name is cached locally only inside success, after the server has accepted
                // it.
                Hawk.put("nick_name", nickName);
                AppApplaction.updateUserInfo();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Clearing the text also fires onTextChanged, which hides the clear button.
     */
    @OnClick(R.id.ibtn_clear)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_clear:
                mEtName.setText("");
                break;
        }
    }
}
