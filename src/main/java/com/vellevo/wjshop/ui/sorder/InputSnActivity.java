/*
 * Records a device against an order: a photo, two codes typed by the user, an install date and a
 * purchase date. Tapping the image requests camera and storage permissions and, once they are
 * granted, opens an album picker. Each picked file is uploaded, and the returned address is kept
 * in front and shown in the image. Tapping either date opens a lazily created date dialog that
 * writes yyyy-MM-dd text into its field. Submit checks four fields and sends them together with
 * the bundle's order id and price and the last uploaded image address.
 */
package com.vellevo.wjshop.ui.sorder;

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
import com.library.utils.DateUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectTimeDialog;
import com.vellevo.wjshop.ui.user.dto.FileDto;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class InputSnActivity extends BaseActivity {

    @BindView(R.id.goods_image)
    ImageView goodsImage;
    @BindView(R.id.line_code)
    EditText lineCode;
    @BindView(R.id.device_sn)
    EditText deviceSn;
    @BindView(R.id.install_date)
    TextView installDate;
    @BindView(R.id.buy_date)
    TextView buyDate;

    /**
     * orderId and price are read from the launching bundle and sent unchanged; price is never
     * edited on this screen.
     */
    private String orderId;
    private String price;
    /**
     * Holds the result string of the most recent successful upload; each later upload overwrites
     * it, and it stays null until one succeeds.
     */
    private String front;
    /**
     * Two separate dialogs, so each one's callback writes only to its own date field.
     */
    private SelectTimeDialog mSelectTimeDialog;
    private SelectTimeDialog buyTimeDialog;

    /**
     * Requested together under code 10001; the annotated onPermissionsSuccess runs only once all
     * of them are granted.
     */
    private String[] mRequestPerms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onGetBundle(Bundle bundle){
        orderId = bundle.getString("orderId");
        price = bundle.getString("price");
    }

    @Override
    protected void init(Bundle savedInstance){
        setTitle(R.string.input_order);
    }

    @OnClick({ R.id.goods_image,R.id.install_date,R.id.buy_date, R.id.btn_login })
    void onClick(View v){
        switch (v.getId()){
            case R.id.btn_login:
                inputSn();
                break;
            case R.id.goods_image:
                // If the permissions are already granted, EasyPermissions invokes the
                // @AfterPermissionGranted(10001) method directly; otherwise the system prompt is
                // shown first, with the rationale text.
                EasyPermissions.requestPermissions(this, getString(R.string.apply_permission), 10001, mRequestPerms);
                break;
            case R.id.install_date:
                // The first tap builds the dialog and wires its callback; later taps only show it
                // again.
                if (mSelectTimeDialog == null) {
                    mSelectTimeDialog = new SelectTimeDialog(mContext);
                    mSelectTimeDialog.setCallBack(new SelectTimeDialog.CallBack() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // Stored as zero-padded year-month-day text, which inputSn later
                            // checks and sends as-is.
                            installDate.setText(DateUtil.parseToString(date, "yyyy-MM-dd"));
                        }
                    });
                }
                mSelectTimeDialog.show();
                break;
            case R.id.buy_date:
                if (buyTimeDialog == null) {
                    buyTimeDialog = new SelectTimeDialog(mContext);
                    buyTimeDialog.setCallBack(new SelectTimeDialog.CallBack() {
                        @Override
                        public void onTimeSelect(Date date) {
                            buyDate.setText(DateUtil.parseToString(date, "yyyy-MM-dd"));
                        }
                    });
                }
                buyTimeDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns here without changing front or the image.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 20006 matches the code passed to openAluamOne; every returned path is uploaded in
            // turn, and since each success overwrites front, the last upload to finish decides the
            // value.
            case 20006:
                List<String> urls = PictureSelectorUtil.getPaths(data);
                for (String path : urls) {
                    updateFile(path);
                }
                break;
            case 200061:
                // Takes a single path and uploads it the same way as an album pick.
                String path = PictureSelectorUtil.getCamera(data);
                updateFile(path);
                break;
        }
    }

    private void inputSn(){
        // Required fields are checked in screen order, and the first empty one stops submission
        // with a toast; the photo is not among these checks.
        if(CheckUtil.isNull(lineCode.getText().toString())){
            showToast("请输入机身条码");
            return;
        }
        if(CheckUtil.isNull(deviceSn.getText().toString())){
            showToast("请输入型号");
            return;
        }
        if(CheckUtil.isNull(installDate.getText().toString())){
            showToast("请输入安装日期");
            return;
        }
        if(CheckUtil.isNull(buyDate.getText().toString())){
            showToast("请输入购物日期");
            return;
        }
        showLoading();
        // The date fields are sent as the text the dialogs wrote; orderId and price come straight
        // from the bundle.
        Api.newsApi.recordOrder(orderId, price,front,lineCode.getText().toString(),deviceSn.getText().toString(),installDate.getText().toString(),buyDate.getText().toString()).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto pageResult) {
                showToast(R.string.update_success);
                // Marks the order list fragment as needing an update before this screen closes.
                SOrderListItemFragment.isUpdate = true;
                finishResult();
            }

            @Override
            public void fail(int code, String error) {
                // Only the failure path dismisses the loading indicator here; the success path
                // finishes the activity instead.
                dismissLoading();
                showToast(error);
            }
        });
    }

    /**
     * Uploads one local file as a multipart form part named file, under the file's own name; the
     * server's result string becomes the new front and is loaded into the image view.
     */
    private void updateFile(String path) {
        // Each call shows the loading indicator and each callback dismisses it, one pair per
        // upload.
        showLoading();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Api.USER_API.uploadFile(body).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto info) {
                dismissLoading();
                front = info.getResult();
                GlideUtil.loadPicture(front,goodsImage);
            }

            @Override
            public void fail(int code, String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }

    /**
     * Opens the album with request code 20006 and a count of 1; the chosen path comes back through
     * onActivityResult.
     */
    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        PictureSelectorUtil.openAluamOne(mContext, 20006, 1);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_input_sn;
    }

}
