/*
 * Collects a service report for one order line and posts it through finishTicket. The goods are
 * picked in GoodsSelectActivity (result 1001). Device codes are typed or scanned (result 1002)
 * into codeList. Four photos are chosen (results 2001–2004), and each is uploaded at once, its
 * returned result kept in one of four fields. The area comes from an address dialog, prefilled
 * from the last address in Hawk, and the freight and online states come from two-choice dialogs.
 * doSubmit checks the form in a fixed order and sends a single request, which finishes the
 * activity on success.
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
import com.vellevo.wjshop.ui.order.dto.OrderDto;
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

public class SticketInstallActivity extends BaseActivity {

    @BindView(R.id.tv_order_sn)
    TextView tvOrder;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.code_input)
    EditText codeInput;
    @BindView(R.id.fl_code_list)
    RecyclerView flCodeList;
    @BindView(R.id.contact_number)
    EditText contactNumber;
    @BindView(R.id.input_contact)
    EditText inputContact;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.service_price)
    EditText servicePrice;
    @BindView(R.id.waiji)
    ImageView waijiIv;
    @BindView(R.id.zhuji)
    ImageView zhujiIv;
    @BindView(R.id.tx_area)
    TextView txArea;
    @BindView(R.id.detail_address)
    EditText detailAddress;
    @BindView(R.id.tv_wuliu)
    TextView wuliuText;
    @BindView(R.id.right1)
    ImageView right1Iv;
    @BindView(R.id.right2)
    ImageView right2Iv;
    @BindView(R.id.tv_online)
    TextView onlineText;

    /**
     * Upload results for the four photo slots. Each stays null until its upload succeeds, and all
     * four go into afterImage as they are.
     */
    private String zhuji, waiji, right1, right2;


    OrderDto.OrderGoodsListsBean goodsListsBean;

    private List<String> codeList = new ArrayList<>();

    /**
     * The adapter is built over the same codeList instance, so addCode only has to add to the list
     * and notify.
     */
    private CodeAdapter codeAdapter = new CodeAdapter(codeList);

    private SelectAddressDialog selectAddressDialog;

    /**
     * Set by the address dialog callback or restored from Hawk. Only province is checked before
     * submit; city and area are sent as they are.
     */
    private String province, city, area;

    private SelectDialog wuliuDialog;

    private SelectDialog onlineDialog;

    /**
     * The photo slot (0–3) that the next successful upload is written to. onActivityResult sets
     * it, and the upload callback reads it when the reply arrives.
     */
    private Integer selectItem = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.gongdan_feedback);
        String[] mLocationPerm = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 10001 covers camera and storage permissions together.
        EasyPermissions.requestPermissions(this, getString(R.string.apply_permission), 10001, mLocationPerm);

        GridLayoutManager manager = new GridLayoutManager(this, 2);

        flCodeList.setLayoutManager(manager);
        flCodeList.setAdapter(codeAdapter);

        selectAddressDialog = new SelectAddressDialog(mContext);

        selectAddressDialog.setCallBack(new SelectAddressDialog.CallBack() {
            @Override
            public void onSelectAddress(String province, String city, String area, String street) {
                SticketInstallActivity.this.province = province;
                SticketInstallActivity.this.city = city;
                SticketInstallActivity.this.area = area;

                // The street argument is not kept. City and area are concatenated without
                // separators.
                txArea.setText(String.format("%s%s%s", SticketInstallActivity.this.province, SticketInstallActivity.this.city, area));
            }
        });

        //上次地址
        province = Hawk.get("pre_province");
        city = Hawk.get("pre_city");
        area = Hawk.get("pre_area");
        // The last address is restored only when a province was saved; the detail address is
        // restored along with it.
        if (!StringUtil.isEmpty(province)) {
            txArea.setText(String.format("%s%s%s", province, city, area));
            detailAddress.setText((CharSequence) Hawk.get("pre_address"));
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_ticket_install;
    }


    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, selectors and scans return early, so earlier selections stay as they
        // were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            // The selected goods line from GoodsSelectActivity. Its specInfo is shown in tvOrder
            // and its model in tvTime. The goods section is made visible only from here.
            goodsListsBean = (OrderDto.OrderGoodsListsBean) data.getSerializableExtra("goodInfo");
            findViewById(R.id.ll_goods).setVisibility(View.VISIBLE);

            GlideUtil.loadPicture(goodsListsBean.goodsImage, ivPicture);

            tvGoodsName.setText(goodsListsBean.goodsName);
            tvOrder.setText(goodsListsBean.specInfo);
            tvTime.setText(goodsListsBean.model);
        } else if (requestCode == 1002) {
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                // The raw scanned value is treated exactly like a typed code.
                addCode(obj.originalValue);
            }

        } else if (requestCode == 2001) {
            // Each of the request codes 2001–2004 maps to a slot from 0 to 3, and only the first
            // picked path is uploaded. For example, tapping right1 opens the picker with 2003,
            // which sets selectItem to 2, and a successful upload then fills right1 and right1Iv.
            List<String> paths = PictureSelectorUtil.getPaths(data);
            selectItem = 0;
            if (paths.size() > 0) {
                updateFile(paths.get(0));
            }
        } else if (requestCode == 2002) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            selectItem = 1;
            if (paths.size() > 0) {
                updateFile(paths.get(0));
            }
        } else if (requestCode == 2003) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            selectItem = 2;
            if (paths.size() > 0) {
                updateFile(paths.get(0));
            }
        } else if (requestCode == 2004) {
            List<String> paths = PictureSelectorUtil.getPaths(data);
            selectItem = 3;
            if (paths.size() > 0) {
                updateFile(paths.get(0));
            }
        }
    }


    @OnClick({R.id.btn_scan_add, R.id.btn_add, R.id.baoyang_machine, R.id.btn_submit, R.id.select_area, R.id.select_wuliu, R.id.waiji, R.id.zhuji, R.id.select_online, R.id.right1, R.id.right2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhuji:
                // The request code tells onActivityResult which slot the photo belongs to; 1 is
                // passed as the count.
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
            case R.id.baoyang_machine:
                startForResult(null, 1001, GoodsSelectActivity.class);
                break;
            case R.id.btn_add:
                addCode(codeInput.getText().toString());
                break;
            case R.id.btn_scan_add:
                // Default scan options. The result returns through onActivityResult with code
                // 1002.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                        .create();
                ScanUtil.startScan(mContext, 1002, options);
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.select_area:
                KeyBoardUtils.hideSoftKeyboard(mContext);
                selectAddressDialog.show();
                break;
            case R.id.select_wuliu:
                showWuliu();
                break;
            case R.id.select_online:
                showOnline();
                break;

        }
    }

    /**
     * Each check shows a toast and returns before anything is sent, in this order: goods, codes,
     * price, province, address, phone, contact, freight, online. The photos are not checked.
     */
    private void doSubmit() {
        if (goodsListsBean == null) {
            showToast("请选择商品信息");
            return;
        }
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
        String address = detailAddress.getText().toString();
        if (StringUtil.isEmpty(address)) {
            showToast("请输入详细地址");
            return;
        }

        String phone = contactNumber.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            showToast("请输入联系人电话");
            return;
        }
        String contact = inputContact.getText().toString();
        if (StringUtil.isEmpty(contact)) {
            showToast("请输入联系人");
            return;
        }
        String wuliu = wuliuText.getText().toString();
        if (StringUtil.isEmpty(wuliu)) {
            showToast("请选择物流状态");
            return;
        }

        String s = onlineText.getText().toString();
        if (StringUtil.isEmpty(s)) {
            showToast("请选择联网状态");
            return;
        }

        // Photo slots that were never uploaded go in as null values under their keys.
        Map<String, String> map = new HashMap<>();
        map.put("zhuji", zhuji);
        map.put("waiji", waiji);
        map.put("right1", right1);
        map.put("right2", right2);

        showLoading();
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("orderGoodsId", goodsListsBean.orderGoodsId);
        // The code list is sent as a JSON array string, not as a list.
        requestData.put("deviceCode", JsonUtil.toJson(codeList));
        requestData.put("contactName", contact);
        requestData.put("contactPhone", phone);
        requestData.put("province", province);
        requestData.put("city", city);
        requestData.put("area", area);
        // Coordinates are sent only when a saved latitude exists; the longitude is then copied
        // without its own check.
        if (Hawk.get("pre_lat") != null) {
            requestData.put("locLat", Hawk.get("pre_lat"));
            requestData.put("locLng", Hawk.get("pre_lng"));
        }
        requestData.put("address", address);
        // The displayed dialog text is mapped to flags. Freight is "0" only for the top option of
        // the freight dialog, and online is "1" only for the bottom option of the online dialog.
        // Picking the bottom online option, for example, sends "1".
        requestData.put("freightStatus", "未到货".equals(wuliu) ? "0" : "1");
        requestData.put("online", "是".equals(s) ? "1" : "0");
        requestData.put("afterImage", JsonUtil.toJson(map));
        requestData.put("remark", remark.getText().toString());
        requestData.put("servicePrice", price);
        // This screen always submits service type "1".
        requestData.put("serviceType", "1");

        Api.SERVICE.finishTicket(requestData).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast(R.string.update_success);
                finish();
            }

            // On failure the form and the selections are kept, so the user can submit again.
            @Override
            public void fail(int code, String msg) {
                showToast(msg);
                dismissLoading();
            }
        });
    }

    /**
     * Sends the picked file as a multipart part named "file", carrying its own file name, and
     * shows loading until either callback runs. The local path, not the returned result, is what
     * gets displayed.
     */
    private void updateFile(String picPath) {
        showLoading();
        File file = new File(picPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Api.USER_API.uploadFile(part).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto object) {
                dismissLoading();

                // selectItem is read here, at reply time, to decide which field and which
                // ImageView receive the result.
                if (selectItem == 0) {
                    zhuji = object.getResult();
                    GlideUtil.loadPicture(picPath, zhujiIv);

                } else if (selectItem == 1) {
                    waiji = object.getResult();
                    GlideUtil.loadPicture(picPath, waijiIv);
                } else if (selectItem == 2) {
                    right1 = object.getResult();
                    GlideUtil.loadPicture(picPath, right1Iv);
                } else if (selectItem == 3) {
                    right2 = object.getResult();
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
     * Empty input is ignored and duplicates are accepted. The input box is cleared even when the
     * code came from a scan.
     */
    private void addCode(String s) {
        if (StringUtil.isEmpty(s)) {
            return;
        }
        codeInput.setText("");
        codeList.add(s);
        codeAdapter.notifyDataSetChanged();
    }

    /**
     * The dialog is created once and reused. Top and bottom set the text that doSubmit later maps
     * to freightStatus, and cancel leaves it unchanged.
     */
    private void showWuliu() {
        if (wuliuDialog == null) {
            wuliuDialog = new SelectDialog(mContext, "请选择", "未到货", "已到货");

            wuliuDialog.setCallBack(new SelectDialog.CallBack() {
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
        wuliuDialog.show();

    }

    /**
     * Built the same way as the freight dialog, with the top option meaning no and the bottom
     * option meaning yes. doSubmit compares against the bottom text.
     */
    private void showOnline() {
        if (onlineDialog == null) {
            onlineDialog = new SelectDialog(mContext, "请选择", "否", "是");

            onlineDialog.setCallBack(new SelectDialog.CallBack() {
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
        onlineDialog.show();

    }

}
