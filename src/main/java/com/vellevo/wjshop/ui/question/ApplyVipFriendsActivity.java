/*
 * Collects the second kind of application: team size, region, a yes/no choice, applicant phone and
 * ID number, current address, referrer phone, and front and back ID images. Tapping an image slot
 * records the side in type and requests camera and storage permissions under code 10001. Once they
 * are granted, onPermissionsSuccess opens the picture picker with code 20006. onActivityResult
 * sends each returned path to updateFile, which stores the server result in front or back and
 * shows a preview. doApply checks every field and both images, then sends installerApplyStore with
 * type 2 and returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.vellevo.wjshop.ui.question;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectDialog;
import com.vellevo.wjshop.dialog.select_address.SelectAddressDialog;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.user.dto.FileDto;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ApplyVipFriendsActivity extends BaseActivity {


    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.address_area)
    TextView addressArea;
    @BindView(R.id.is_money)
    TextView isMoney;
    @BindView(R.id.apply_phone)
    EditText applyPhone;
    @BindView(R.id.apply_id)
    EditText applyId;
    @BindView(R.id.front)
    ImageView frontView;
    @BindView(R.id.back)
    ImageView backView;
    @BindView(R.id.location_address)
    EditText locationAddress;
    @BindView(R.id.suport_phone)
    EditText suportPhone;
    @BindView(R.id.btn_next)
    BGButton btnNext;


    @Override
    protected int getViewId() {
        return R.layout.activity_apply_fvip;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.apply_friends);

        // Wired the same way as the first form. The callback fills province, city and area for
        // doApply and shows their concatenation. The fourth argument is unused.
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
     * front and back hold the values returned by the upload and stay null until the matching
     * upload succeeds. doApply will not submit while either one is empty.
     */
    String city, province, area, front, back;

    @OnClick({R.id.address_area, R.id.front, R.id.back, R.id.is_money, R.id.btn_next})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_area:
                KeyBoardUtils.hideSoftKeyboard(mContext);
                selectAddressDialog.show();
                break;
            case R.id.btn_next:
                doApply();
                break;
            case R.id.front:
                // The slot is recorded before the permission request because the picker result
                // carries only paths. updateFile reads type to decide which slot the upload fills.
                type = 1;
                // Both slots use code 10001, the same code @AfterPermissionGranted listens on.
                // When all three permissions are granted, EasyPermissions calls
                // onPermissionsSuccess.
                EasyPermissions.requestPermissions(ApplyVipFriendsActivity.this, getString(R.string.apply_permission), 10001, mRequestPerms);
                break;
            case R.id.back:
                type = 2;
                EasyPermissions.requestPermissions(ApplyVipFriendsActivity.this, getString(R.string.apply_permission), 10001, mRequestPerms);
                break;
            case R.id.is_money:
                // Created on the first tap and reused afterwards. Cancelling keeps the current
                // text.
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
                break;
        }
    }

    /**
     * Requested together, and the annotated callback runs only when all three are granted.
     */
    private String[] mRequestPerms = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * In updateFile, 1 sends the result to the front slot and any other value to the back slot.
     */
    private Integer type = 1;

    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        // Opens the picker with request code 20006. Its result comes back through
        // onActivityResult.
        PictureSelectorUtil.openAluamOne(mContext, 20006, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so front and back keep their earlier values.
        if (resultCode != RESULT_OK) {
            return;
        }
        //照片路径进行上传
        if (requestCode == 20006) {
            // Each path returned under 20006 gets its own upload call.
            List<String> pathsOSS = PictureSelectorUtil.getPaths(data);
            for (String path : pathsOSS) {
                updateFile(path);
            }

        } else {
            // Code 200061 carries one camera path, read through getCamera. Any other request code
            // is ignored.
            if (requestCode == 200061) {
                String cameraPath = PictureSelectorUtil.getCamera(data);
                updateFile(cameraPath);
            }
        }

    }

    private void updateFile(String path) {
        showLoading();
        // The file is sent as a multipart part named file, using the file's own name and the
        // multipart/form-data media type.
        File file = new File(path);
        final int side = type;
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Api.USER_API.uploadFile(body).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto fileDto) {
                dismissLoading();

                // side is captured when the upload starts, so tapping the other side mid-upload
                // does not change where the result is stored.
                if (side == 1) {
                    // getResult is both kept for submission and given to GlideUtil to load the
                    // preview into the matching image view.
                    front = fileDto.getResult();
                    GlideUtil.loadPicture(front, frontView);
                } else {
                    back = fileDto.getResult();
                    GlideUtil.loadPicture(back, backView);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // On failure the slot keeps its previous value and the server's message is shown.
                showToast(msg);
            }
        });
    }

    private void doApply() {
        // The checks run in order and stop at the first miss, so each tap shows at most one toast.
        // Example: with team size and region filled but the applicant phone empty, the third check
        // fires and nothing is sent.
        if (CheckUtil.isNull(tvNumber.getText().toString())) {
            showToast("请输入团队数量");
            return;
        }
        if (CheckUtil.isNull(addressArea.getText().toString())) {
            showToast("请选择申请区域");
            return;
        }
        if (CheckUtil.isNull(applyPhone.getText().toString())) {
            showToast("请输入申请人手机号");
            return;
        }
        if (CheckUtil.isNull(applyId.getText().toString())) {
            showToast("请输入申请人身份证号");
            return;
        }
        if (CheckUtil.isNull(locationAddress.getText().toString())) {
            showToast("请输入现住址");
            return;
        }
        if (CheckUtil.isNull(suportPhone.getText().toString())) {
            showToast("请输入推荐人手机号码");
            return;
        }
        // Both ID images must have uploaded. A failed or skipped upload leaves its field null,
        // which stops the submission here.
        if (CheckUtil.isNull(front) || CheckUtil.isNull(back)) {
            showToast("请上传身份证");
            return;
        }
        // The referrer phone is checked for emptiness first and only then for format with
        // CheckUtil.checkPhone. The applicant phone gets only the emptiness check.
        if (!CheckUtil.checkPhone(suportPhone.getText().toString())) {
            showToast("请输入推荐人手机号");
            return;
        }
        showLoading();
        // Same argument order as the first form, but with type 2 and the six extra values taken
        // from this screen.
        Api.USER_API.installerApplyStore(2,
                StringUtil.toInt(tvNumber.getText()), province, city, area, "是".equals(isMoney.getText().toString()) ? 1 : 0
                , applyPhone.getText().toString(), applyId.getText().toString(), front, back, locationAddress.getText().toString(),
                suportPhone.getText().toString())
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        dismissLoading();
                        showToast(R.string.update_success);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task,
                        // the activities above it, this form among them, are closed and
                        // MainActivity is brought forward.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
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

}
