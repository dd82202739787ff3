/*
 * Screen opened with a URI string whose query carries memberId, loginType and distType. It looks
 * that member up, shows their name and avatar, and shows a bind button only when the member has no
 * upper. The three parameters are parsed once in init and reused by bindUser, so the bind request
 * always targets the member that was displayed. Both requests pass failures to showStatusMsg
 * together with LoginActivity, and a successful bind closes the screen.
 */
package com.vellevo.wjshop.ui.home;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.library.widget.CircleImageView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.home.dto.UserDto;

public class BindSuportActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.toast)
    TextView toast;
    @BindView(R.id.btn_bind)
    BGButton btnBind;

    /**
     * Raw URI string from the "fromData" extra. It must be non-null before init runs, because
     * Uri.parse throws NullPointerException on null. A query parameter missing from it leaves the
     * matching field below null.
     */
    private String fromData;

    private String memberId;

    private String loginType;

    private String distType;

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_suport;
    }

    @Override
    protected void onGetBundle(Bundle data) {
        fromData = data.getString("fromData");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.scan);
        Uri uri = Uri.parse(fromData);
        memberId = uri.getQueryParameter("memberId");
        loginType = uri.getQueryParameter("loginType");
        distType = uri.getQueryParameter("distType");
        Api.USER_API.getMemberDist(memberId, loginType, distType).enqueue(new CallBack<UserDto>() {
            @Override
            public void success(UserDto userDto) {
                name.setText(userDto.memberName);
                GlideUtil.loadPicture(userDto.pic, ivAvatar, R.drawable.tx);
                // Only the exact string "0" counts as having no upper. Any other value, including
                // null, takes the else branch and hides the button.
                if ("0".equals(userDto.hasUpper)) {
                    toast.setText("当前用户未有推荐人，点击让该\n用户成为你的粉丝");
                    btnBind.setVisibility(View.VISIBLE);
                } else {
                    toast.setText("当前用户已有推荐人");
                    btnBind.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });
    }

    @OnClick(R.id.btn_bind)
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                bindUser();
                break;
        }
    }

    /**
     * Sends the same three values that init parsed, so it must run after init. On success it shows
     * the update toast and finishes; on failure the screen stays open.
     */
    private void bindUser() {
        Api.USER_API.bindDistUser(memberId, loginType, distType).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                showToast(R.string.update_success);
                finish();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });
    }
}
