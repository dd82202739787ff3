/*
 * Shows the logged-in user's invite QR code and lets them save it to external storage or open
 * their referred-user list. init builds the QR bitmap from the account stored in Hawk, keeps it in
 * the bitmap field and asks for storage write permission. saveQrCode later writes that same bitmap
 * to a timestamped JPEG and sends a media-scanner broadcast so the file shows up in the gallery.
 */
package com.vellevo.wjshop.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.utils.DateUtil;
import com.library.utils.FileUtil;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;
import com.vellevo.wjshop.utils.CodeUtils;

import java.io.File;

/**
 * 我的邀请码
 */
public class InviteCodeActivity extends BaseActivity {

    @BindView(R.id.code_image)
    ImageView codeImage;
    @BindView(R.id.invite_code)
    ImageView inviteCode;

    private Bitmap bitmap;
    private final int REQUEST_CODE_PICTURE = 1010;

    @Override
    protected int getViewId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.my_invit_code);
        loadDistCode();
        // Request code 10005 is the one checked in requestPermissionFailed; the save button does
        // not wait for this grant.
        requestPermissions(10005, "读写相册权限", new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @OnClick({R.id.btn_save, R.id.btn_user})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                saveQrCode();
                break;
            case R.id.btn_user:
                Bundle bundle = new Bundle();
                // userType 0 is passed on unchanged for MyUserListActivity to read.
                bundle.putInt("userType", 0);
                startActivity(bundle, MyUserListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 加载二维码
     */
    private void loadDistCode() {
        // Expects a LoginDto saved under the key login_account; its userId becomes the memberId in
        // the encoded link.
        LoginDto loginAccount = Hawk.get("login_account");
        String url = Http.hostH5 + "/inviteCode.html?memberId=" + loginAccount.userId + "&loginType=2&distType=2";
        // Produces a 400 by 400 pixel code and keeps it in the bitmap field for saveQrCode.
        bitmap = CodeUtils.createImage(url, 400, 400);
        codeImage.setImageBitmap(bitmap);
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        if (requestCode == 10005) {
            showToast("获取相册权限失败");
        }
    }

    /**
     * 保存二维码图片
     */
    private String saveQrCode() {
        // Returns null with no toast if the code was never built.
        if (bitmap == null) {
            return null;
        }
        String fileName = "";
        // The 14-digit second-level timestamp names the file, so two saves within the same second
        // use the same name.
        fileName = "/vellevo/" + DateUtil.getNowTime("yyyyMMddHHmmss") + ".jpg";
        //判断文件夹是否存在
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/vellevo/");
        // The folder has to exist before saveBitmap writes into it; mkdirs also creates missing
        // parent folders.
        if (!file.exists()) {
            file.mkdirs();
        }
        //保存文件
        if (!FileUtil.saveBitmap(Environment.getExternalStorageDirectory().getPath() + fileName, bitmap)) {
            showToast("图片保存失败");
            return null;
        }
        // Asks the media scanner to index the new file so gallery apps can see it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + fileName));
        intent.setData(uri);
        sendBroadcast(intent);
        showToast(R.string.update_success);
        // Returns the path relative to external storage; the click handler ignores the result.
        return fileName;
    }
}
