/*
 * Shows the user's profile and edits the avatar and sex in place; the nickname and signature rows
 * open their own screens. profile fetches the data on every onResume and after each successful
 * updateProfile, fills the views and keeps the result in mProfile for those edit screens. An
 * avatar change comes back through onActivityResult from the picture dialog and goes to
 * uploadAvatar to get a file URL, then to updateProfile with that URL. A sex change calls
 * updateProfile straight from the sex dialog. updateProfile sends only the changed field and
 * passes null for the rest.
 */
package com.vellevo.wjshop.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectPictureDialog;
import com.vellevo.wjshop.dialog.SelectSexDialog;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.user.dto.FileDto;
import com.vellevo.wjshop.ui.user.dto.ProfileDto;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息：头像（拍照 / 相册，上传后更新资料）、昵称、性别、签名、手机号
 */
public class PersonalInformationActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    /**
     * Null until the first profile reply arrives, and the edit rows check it before reading.
     */
    private ProfileDto mProfile;
    private SelectPictureDialog mPictureDialog;
    private SelectSexDialog mSexDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.personal_information));
        // The dialog's album and camera results come back to onActivityResult under REQUEST_ALBUM
        // and REQUEST_CAMERA.
        mPictureDialog = new SelectPictureDialog(this);
        mSexDialog = new SelectSexDialog(mContext);
        mSexDialog.setCallBack(new SelectSexDialog.CallBack() {
            @Override
            public void onClickPosition(int position) {
                // 0 男 1 女
                updateProfile(position, null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 修改昵称、签名的界面关闭后回到这里，重新取一次资料
        profile();
    }

    private void profile() {
        Api.USER_API.profile().enqueue(new CallBack<ProfileDto>() {
            @Override
            public void success(ProfileDto dto) {
                mProfile = dto;
                GlideUtil.loadPicture(dto.avatar, mIvAvatar, R.drawable.tx);
                mTvNickName.setText(dto.nickName);
                // Any value other than 1, including 0 or null-free unknown numbers, shows as male.
                mTvSex.setText(dto.sex == 1 ? R.string.female : R.string.male);
                mTvSignature.setText(dto.sign);
                mTvMobile.setText(dto.mobile);
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @OnClick({R.id.ll_avatar, R.id.ll_nick_name, R.id.ll_sex, R.id.ll_signature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                mPictureDialog.show();
                break;
            case R.id.ll_nick_name:
                Bundle bundle = new Bundle();
                // Before the first reply mProfile is null, so the nickname screen starts with
                // empty text rather than crashing.
                bundle.putString("content", mProfile == null ? "" : mProfile.nickName);
                startActivity(bundle, ChangeNickNameActivity.class);
                break;
            case R.id.ll_sex:
                mSexDialog.show();
                break;
            case R.id.ll_signature:
                ChangeSignatureActivity.open(mContext, mProfile == null ? "" : mProfile.sign);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or photo ends here with no upload.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == SelectPictureDialog.REQUEST_ALBUM) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            // Only the first album path is used, and an empty selection leaves path null so
            // nothing is uploaded.
            path = paths.isEmpty() ? null : paths.get(0);
        } else if (requestCode == SelectPictureDialog.REQUEST_CAMERA) {
            path = PictureSelectorUtil.getCamera(data);
        }
        // Also covers request codes that are not from the picture dialog, whose path stays null.
        if (!StringUtil.isEmpty(path)) {
            uploadAvatar(path);
        }
    }

    /**
     * 上传头像文件（表单字段名 file），成功后把返回的地址写进资料
     */
    private void uploadAvatar(String path) {
        showLoading();
        File file = new File(path);
        // The file part is typed multipart/form-data as a whole rather than with an image media
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        Api.USER_API.uploadFile(part).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto fileDto) {
                dismissLoading();
                // Passing null for sex sends the uploaded URL as the only change.
                updateProfile(null, fileDto.getResult());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Each caller shown passes exactly one of sex and avatar; that value and null for the other
     * four fields go to the server in one request.
     */
    private void updateProfile(final Integer sex, final String avatar) {
        showLoading();
        Api.USER_API.updateProfile(null, null, sex, null, null, avatar).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast(getString(R.string.update_success));
                // The new avatar URL is also cached in Hawk under useravatar, while a sex change
                // leaves that key untouched.
                if (avatar != null) {
                    Hawk.put("useravatar", avatar);
                }
                // Fetches again so the views show what the server stored, not the values sent.
                profile();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }
}
