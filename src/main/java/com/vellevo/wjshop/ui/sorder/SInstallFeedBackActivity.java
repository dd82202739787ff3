/*
 * Collects an installation feedback form for one service order and submits it to the server.
 * Barcodes are typed or scanned into a shared list that is shown in a two-column grid. Four photos
 * are each picked, uploaded on their own and stored per slot, with selectInx recording which slot
 * a pending upload belongs to. The area comes from the address dialog or from values saved earlier
 * in Hawk. doSubmit checks the form in a fixed order, then sends the codes, the photo values as a
 * JSON map, the address and two status flags, and closes the screen on success.
 */
package com.vellevo.wjshop.ui.sorder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectDialog;
import com.vellevo.wjshop.dialog.select_address.SelectAddressDialog;
import com.vellevo.wjshop.ui.sorder.adapter.CodeAdapter;
import com.vellevo.wjshop.ui.user.dto.FileDto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class SInstallFeedBackActivity extends BaseActivity {

    @BindView(R.id.code_input)
    EditText codeInput;
    @BindView(R.id.detail_address)
    EditText detailAddress;
    @BindView(R.id.service_price)
    EditText servicePrice;
    @BindView(R.id.install_area)
    TextView installArea;
    @BindView(R.id.wuliu_text)
    TextView wuliuText;
    @BindView(R.id.online_text)
    TextView onlineText;
    @BindView(R.id.fl_code_list)
    RecyclerView flCodeList;
    @BindView(R.id.zhuji)
    ImageView zhujiIv;
    @BindView(R.id.waiji)
    ImageView waijiIv;
    @BindView(R.id.right1)
    ImageView right1Iv;
    @BindView(R.id.right2)
    ImageView right2Iv;
    @BindView(R.id.remark)
    EditText remarkView;

    /**
     * Read from the bundle key "orderId" and passed to finishBack as the order identifier; it is
     * null if the bundle has no such key.
     */
    private String serviceId;

    /**
     * The adapter wraps this same list object, so addCode changes the list and then notifies the
     * adapter; assigning a new list to this field would leave the adapter showing the old one.
     */
    private List<String> codeList = new ArrayList<>();
    private CodeAdapter codeAdapter = new CodeAdapter(codeList);
    /**
     * Both dialogs are created on first use and reused after that, so their callbacks are set only
     * once.
     */
    private SelectDialog mSelectWuliuDialog;
    private SelectDialog mSelectOnlineDialog;
    private SelectAddressDialog selectAddressDialog;

    /**
     * Photo slot 0 to 3 for the next upload; onActivityResult sets it just before calling
     * updateFile, which copies it.
     */
    private Integer selectInx = 0;

    /**
     * Server values returned by uploadFile for each photo slot; a slot stays null until its upload
     * succeeds and is then sent as null in the submitted map.
     */
    private String zhuji;
    private String waiji;
    private String right1;
    private String right2;

    /**
     * Filled either from the Hawk keys pre_province, pre_city and pre_area in init or from the
     * address dialog; doSubmit requires only province to be non-empty.
     */
    private String province;
    private String city;
    private String area;

    @Override
    protected void onGetBundle(Bundle bundle) {
        serviceId = bundle.getString("orderId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback_install;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.finish_feedback);
        // Camera and storage permissions are requested with request code 10001 every time init
        // runs.
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        EasyPermissions.requestPermissions(SInstallFeedBackActivity.this,
                getString(R.string.apply_permission), 10001, perms);

        selectAddressDialog = new SelectAddressDialog(mContext);
        // Stores the province, city and area the user picks and shows them joined with no
        // separators; the dialog's addressValue argument is not stored here.
        selectAddressDialog.setCallBack(new SelectAddressDialog.CallBack() {
            @Override
            public void onSelectAddress(String provinceValue, String cityValue, String areaValue, String addressValue) {
                province = provinceValue;
                city = cityValue;
                area = areaValue;
                installArea.setText(String.format("%s%s%s", province, city, areaValue, area));
            }
        });

        // Two columns, so the scanned codes fill the grid two per row.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        flCodeList.setLayoutManager(layoutManager2);
        flCodeList.setAdapter(codeAdapter);

        province = Hawk.get("pre_province");
        city = Hawk.get("pre_city");
        area = Hawk.get("pre_area");
        // Restores the saved area and detail address only when a saved province exists; if it
        // doesn't, the fields stay blank and city and area keep whatever Hawk returned.
        if (!StringUtil.isEmpty(province)) {
            installArea.setText(String.format("%s%s%s", province, city, area));
            detailAddress.setText((CharSequence) Hawk.get("pre_address"));
        }
    }

    /**
     * Each photo view opens a single-image picker with its own request code, 2001 to 2004, which
     * onActivityResult maps back to slots 0 to 3; the scanner uses request code 1002.
     */
    @OnClick({R.id.zhuji, R.id.waiji, R.id.right1, R.id.right2, R.id.btn_add, R.id.btn_scan_add,
            R.id.select_area, R.id.btn_submit, R.id.wuliu_select, R.id.is_online})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhuji:
                PictureSelectorUtil.openAluamOne(mContext, 2001, 1);
                break;
            case R.id.waiji:
                PictureSelectorUtil.openAluamOne(mContext, 2002, 1);
                break;
            case R.id.right1:
                PictureSelectorUtil.openAluamOne(mContext, 2003, 1);
                break;
            case R.id.right2:
                PictureSelectorUtil.openAluamOne(mContext, 2004, 1);
                break;
            case R.id.btn_add:
                addCode(codeInput.getText().toString());
                break;
            case R.id.btn_scan_add:
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().create();
                ScanUtil.startScan(mContext, 1002, options);
                break;
            case R.id.select_area:
                KeyBoardUtils.hideSoftKeyboard(mContext);
                selectAddressDialog.show();
                break;
            case R.id.wuliu_select:
                showWuliuType();
                break;
            case R.id.is_online:
                showOnlineType();
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker or scan is ignored, so earlier photos and codes are kept.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The scan result arrives as an HmsScan in the "SCAN_RESULT" extra, and its originalValue
        // is added as a code; addCode drops it if it is empty.
        if (requestCode == 1002) {
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                addCode(obj.originalValue);
            }
            return;
        }
        // Example: request code 2003 sets selectInx to 2, so a successful upload is stored in
        // right1 and shown in right1Iv; when the picker returns several paths, only the first is
        // used.
        if (requestCode == 2001) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            selectInx = 0;
            if (paths.size() > 0) {
                updateFile(paths.get(0));
            }
        } else if (requestCode == 2002) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            selectInx = 1;
            if (paths.size() > 0) {
                updateFile(paths.get(0));
            }
        } else if (requestCode == 2003) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            selectInx = 2;
            if (paths.size() > 0) {
                updateFile(paths.get(0));
            }
        } else if (requestCode == 2004) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            selectInx = 3;
            if (paths.size() > 0) {
                updateFile(paths.get(0));
            }
        }
    }

    /**
     * Null or empty codes are ignored, while duplicates are accepted; the input box is cleared
     * even when the code came from the scanner.
     */
    private void addCode(String code) {
        if (StringUtil.isEmpty(code)) {
            return;
        }
        codeInput.setText("");
        codeList.add(code);
        codeAdapter.notifyDataSetChanged();
    }

    /**
     * The top option writes its label into wuliuText and the bottom option writes its label;
     * cancelling leaves the text as it was, including empty.
     */
    private void showWuliuType() {
        if (mSelectWuliuDialog == null) {
            mSelectWuliuDialog = new SelectDialog(mContext, "请选择", "未到货", "已到货");
            mSelectWuliuDialog.setCallBack(new SelectDialog.CallBack() {
                @Override
                public void onClickTop() {
                    wuliuText.setText("未到货");
                }

                @Override
                public void onClickBottom() {
                    wuliuText.setText("已到货");
                }

                @Override
                public void onCancel() {
                }
            });
        }
        KeyBoardUtils.hideSoftKeyboard(mContext);
        mSelectWuliuDialog.show();
    }

    /**
     * Follows the same pattern as showWuliuType; the label written into onlineText is later
     * compared by doSubmit to build the online flag.
     */
    private void showOnlineType() {
        if (mSelectOnlineDialog == null) {
            mSelectOnlineDialog = new SelectDialog(mContext, "请选择", "否", "是");
            mSelectOnlineDialog.setCallBack(new SelectDialog.CallBack() {
                @Override
                public void onClickTop() {
                    onlineText.setText("否");
                }

                @Override
                public void onClickBottom() {
                    onlineText.setText("是");
                }

                @Override
                public void onCancel() {
                }
            });
        }
        KeyBoardUtils.hideSoftKeyboard(mContext);
        mSelectOnlineDialog.show();
    }

    /**
     * Uploads one image and, on success, keeps the returned value in the slot chosen when the
     * request was sent; the preview is loaded from the local path, not from the server value.
     */
    private void updateFile(String picPath) {
        showLoading();
        // The slot is copied into a local variable, so the callback writes to the slot chosen at
        // request time even if selectInx changes before the response arrives.
        final int target = selectInx;
        File file = new File(picPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sent as a multipart part named "file" that carries the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Api.USER_API.uploadFile(body).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto data) {
                dismissLoading();
                if (target == 0) {
                    zhuji = data.getResult();
                    GlideUtil.loadPicture(picPath, zhujiIv);
                } else if (target == 1) {
                    waiji = data.getResult();
                    GlideUtil.loadPicture(picPath, waijiIv);
                } else if (target == 2) {
                    right1 = data.getResult();
                    GlideUtil.loadPicture(picPath, right1Iv);
                } else if (target == 3) {
                    right2 = data.getResult();
                    GlideUtil.loadPicture(picPath, right2Iv);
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
     * Checks the form in this order and stops at the first failure with a toast: codes, price,
     * province, detail address, logistics text, online text. The remark and the four photos are
     * optional.
     */
    private void doSubmit() {
        if (codeList.size() == 0) {
            showToast("请输入机身条码");
            return;
        }
        String price = servicePrice.getText().toString();
        if (StringUtil.isEmpty(price)) {
            showToast("请输入服务金额");
            return;
        }
        if (StringUtil.isEmpty(province)) {
            showToast("请输入省份");
            return;
        }
        String remark = remarkView.getText().toString();
        String address = detailAddress.getText().toString();
        if (StringUtil.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }
        String wuliu = wuliuText.getText().toString();
        if (StringUtil.isEmpty(wuliu)) {
            showToast("请选择物流状态");
            return;
        }
        String online = onlineText.getText().toString();
        if (StringUtil.isEmpty(online)) {
            showToast("请选择联网状态");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("zhuji", zhuji);
        params.put("waiji", waiji);
        params.put("right1", right1);
        params.put("right2", right2);

        showLoading();
        // The codes are joined into one string by StringUtil.join. The logistics flag is 0 only
        // when wuliuText equals the dialog's top label, and 1 for any other text. The online flag
        // is 1 only when onlineText equals the dialog's bottom label. For example, choosing the
        // bottom option in both dialogs sends 1 and 1.
        Api.SERVICE.finishBack(StringUtil.join(codeList), serviceId, 1, price, null,
                JsonUtil.toJson(params), null, remark, province, city, area, address,
                !"未到货".equals(wuliu) ? 1 : 0,
                "是".equals(online) ? 1 : 0)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoading();
                        showToast(R.string.update_success);
                        // The static isUpdate flag on SOrderListItemFragment is set before
                        // finish(), so it is already true when the previous screen resumes.
                        SOrderListItemFragment.isUpdate = true;
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the loading view is dismissed and the screen stays open,
                        // keeping everything entered so the user can submit again.
                        showToast(msg);
                        dismissLoading();
                    }
                });
    }
}
