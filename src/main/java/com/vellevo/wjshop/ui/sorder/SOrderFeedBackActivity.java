/*
 * Lets a worker close a service order by attaching four photos (scene, barcode, install card,
 * accessory), agreeing to the installation rules and adding a remark. Each photo button records
 * its slot in selectInx and asks for camera and storage permissions. Once those are granted a
 * picker opens, and the picked file is uploaded; the returned value is stored in the matching
 * field and shown in its ImageView. Confirm checks that all four values are set and the box is
 * ticked, then sends them as one JSON map together with the order id and remark. On success it
 * sets SOrderListItemFragment.isUpdate so the order list reloads when it resumes.
 */
package com.vellevo.wjshop.ui.sorder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.user.dto.FileDto;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SOrderFeedBackActivity extends BaseActivity {

    @BindView(R.id.scene_image) ImageView sceneImageView;
    @BindView(R.id.code_image) ImageView codeImageView;

    @BindView(R.id.instance_image) ImageView instanceImageView;
    @BindView(R.id.plug_image) ImageView plugImageView;

    @BindView(R.id.cb_protocol) CheckBox cbProtocol;

    @BindView(R.id.et_remark) EditText etRemark;

    /**
     * All three permissions are requested together. onPermissionsSuccess carries the same request
     * code 10001, so the picker opens only after every one of them is granted.
     */
    private String[] mRequestPerms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Read from the launching bundle under "orderId" and sent unchanged with the finish request.
     */
    private String orderId;
    /**
     * Each holds the value returned by the upload call for its slot. It stays null until that
     * slot's upload succeeds, and inputSn will not submit while CheckUtil.isNull reports any of
     * them.
     */
    private String sceneImage, codeImage, instanceImage, plugImage;

    // 当前选择的图片：0 现场，1 条码，2 安装卡，3 配件
    private int selectInx = 0;

    public SOrderFeedBackActivity() {
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.sorder_feedback);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_sorder_feedback;
    }

    /**
     * Each of the four photo buttons sets selectInx before asking for permissions, so the upload
     * callback later knows which slot to fill. For example, btn_code sets 1, and a successful
     * upload then writes codeImage and codeImageView.
     */
    @OnClick({R.id.btn_plug, R.id.btn_scene, R.id.btn_instance, R.id.btn_code, R.id.btn_cancel, R.id.btn_confirm, R.id.tv_protocol})
    void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_scene:
                selectInx = 0;
                requestPermission();
                break;
            case R.id.btn_code:
                selectInx = 1;
                requestPermission();
                break;
            case R.id.btn_instance:
                selectInx = 2;
                requestPermission();
                break;
            case R.id.btn_plug:
                selectInx = 3;
                requestPermission();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                inputSn();
                break;
            case R.id.tv_protocol:
                bundle = new Bundle();
                bundle.putString("title", "安装禁令");
                // Opens the rules page under the server base URL in a WebView. onActivityResult
                // reacts only to 20006 and 200061, so nothing is read back from request 20001.
                bundle.putString("url", Http.baseUrl + "/views/forward/6857194405820899328.html");
                startForResult(bundle, 20001, WebViewActivity.class);
                break;

        }
    }

    /**
     * Request code 10001 ties this call to onPermissionsSuccess. If the permissions are already
     * held, EasyPermissions runs that method straight away instead of showing a prompt.
     */
    private void requestPermission() {
        EasyPermissions.requestPermissions(SOrderFeedBackActivity.this, getString(R.string.apply_permission),
                10001, mRequestPerms);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are used. 20006 is the album request from onPermissionsSuccess
        // and may return several paths, each uploaded separately. 200061 carries a single camera
        // path.
        if (resultCode == RESULT_OK) {
            if (requestCode == 20006) {
                List<String> paths = PictureSelectorUtil.getPaths(data);
                // Every path is uploaded into the slot held in selectInx, so when several are
                // picked, whichever response arrives last sets the slot.
                for (String path : paths) {
                    updateFile(path);
                }
            } else if (requestCode == 200061) {
                updateFile(PictureSelectorUtil.getCamera(data));
            }
        }
    }

    /**
     * The checks run in screen order and stop at the first missing item, each with its own toast,
     * so one tap shows at most one message.
     */
    private void inputSn() {
        if (CheckUtil.isNull(sceneImage)) {
            showToast("请选择现场图片");
            return;
        }

        if (CheckUtil.isNull(codeImage)) {
            showToast("请选择条码图片");
            return;
        }

        if (CheckUtil.isNull(instanceImage)) {
            showToast("请输入安装卡图片");
            return;
        }

        if (CheckUtil.isNull(plugImage)) {
            showToast("请输入配件图片");
            return;
        }

        if (!cbProtocol.isChecked()) {
            showToast("请先同意安装禁令");
            return;
        }

        // The four values go out as a single JSON object string keyed by field name, for example
        // {"sceneImage":…, "codeImage":…, "instanceImage":…, "plugImage":…}.
        Map<String, String> photo = new HashMap<>();
        photo.put("sceneImage", sceneImage);
        photo.put("codeImage", codeImage);
        photo.put("instanceImage", instanceImage);
        photo.put("plugImage", plugImage);

        showLoading();
        Api.newsApi.finishOrder(orderId, JsonUtil.toJson(photo), etRemark.getText().toString()).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto treeDto) {
                showToast(R.string.update_success);
                // Setting this static flag before the screen closes makes the list fragment reload
                // page 1 in its next onResume.
                SOrderListItemFragment.isUpdate = true;
                finishResult();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });

    }

    /**
     * Uploads one file as the multipart part "file" under its own file name. The loading indicator
     * stays up until the callback dismisses it, on success or on failure.
     */
    private void updateFile(String path) {
        showLoading();
        File file = new File(path);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        Api.USER_API.uploadFile(photo).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto fileDto) {
                dismissLoading();

                // selectInx is read when the response arrives, so the value lands in whichever
                // slot is selected at that moment. A value outside 0–3 stores nothing.
                if (selectInx == 0) {
                    sceneImage = fileDto.getResult();
                    GlideUtil.loadPicture(sceneImage, sceneImageView);
                } else if (selectInx == 1) {
                    codeImage = fileDto.getResult();
                    GlideUtil.loadPicture(codeImage, codeImageView);
                } else if (selectInx == 2) {
                    instanceImage = fileDto.getResult();
                    GlideUtil.loadPicture(instanceImage, instanceImageView);
                } else if (selectInx == 3) {
                    plugImage = fileDto.getResult();
                    GlideUtil.loadPicture(plugImage, plugImageView);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Runs once every permission in mRequestPerms has been granted for request 10001. It opens the
     * album with request code 20006, which onActivityResult handles.
     */
    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        PictureSelectorUtil.openAluamOne(mContext, 20006, 1);
    }
}
