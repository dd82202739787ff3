/*
 * Collects a maintenance work-order report and sends it to the service API. The user picks an
 * ordered goods item on another screen and adds device barcodes by typing or scanning. They also
 * choose an address, a maintenance type and a finish status, and attach before and after photos.
 * Each photo is uploaded as soon as it is picked, and the uploaded value goes into the matching
 * path list ahead of a trailing empty entry used as the add tile. doSubmit checks the fields in a
 * fixed order, builds one parameter map with JSON-encoded barcodes and image lists, and closes the
 * screen on success.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ewhale.library.widget.SpaceItemDecoration;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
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
import com.vellevo.wjshop.ui.order.adapter.AddEvaluationPictureAdapter;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/*
* 工单维保
* */
public class SticketMantainActivity extends BaseActivity {


    //选择地址
    private SelectAddressDialog selectAddressDialog;
    /**
     * Set by the address dialog callback or prefilled from Hawk in init; an empty province both
     * skips the prefill and blocks submit.
     */
    private String province, city, area;

    @BindView(R.id.tx_area)
    TextView txArea;
    @BindView(R.id.detail_address)
    EditText detailAddress;
    @BindView(R.id.contact_number)
    EditText contactNumber;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.service_price)
    EditText servicePrice;



    private SelectDialog finishTypeDialog;

    @BindView(R.id.finish_text)
    TextView finishText;



    @BindView(R.id.pre_picture)
    RecyclerView prePicture;
    @BindView(R.id.after_picture)
    RecyclerView afterPicture;
    @BindView(R.id.pre_count)
    TextView preCount;
    @BindView(R.id.after_count)
    TextView afterCount;

    /**
     * Before-maintenance photos: uploaded values sit in front and the empty add entry sits last,
     * so size minus one is the count shown as n/4 in preCount.
     */
    private List<String> mPicturePathList;
    private AddEvaluationPictureAdapter mPictureAdapter;

    /**
     * After-maintenance counterpart of mPicturePathList with the same layout, driving afterPicture
     * and afterCount.
     */
    private List<String> tPicturePathList;
    private AddEvaluationPictureAdapter tPictureAdapter;


    @BindView(R.id.tv_order_sn)
    TextView tvOrder;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;


    @BindView(R.id.input_contact)
    EditText inputContact;

    @BindView(R.id.baoyang_type)
    TextView baoyangType;
    @BindView(R.id.baoyang_content)
    EditText baoyangContent;

    @BindView(R.id.code_input)
    EditText codeInput;

    @BindView(R.id.fl_code_list)
    RecyclerView flCodeList;
    /**
     * The adapter is built on this same list, so addCode only has to append and notify; the list
     * is sent as JSON under deviceCode.
     */
    private List<String> codeList = new ArrayList<>();
    private CodeAdapter codeAdapter = new CodeAdapter(codeList);
    /**
     * Chooser for the maintenance type, created on first use in showBaoyangType and reused
     * afterwards.
     */
    private SelectDialog mSelectSexDialog;
    @BindView(R.id.input_content)
    EditText inputContent;

    /**
     * Filled only by the request-1001 result; while it is null, doSubmit stops at its first check.
     */
    OrderDto.OrderGoodsListsBean goodsListsBean;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_ticket_maintain;
    }


    /**
     * Camera and storage permissions, requested with code 10001 at startup and again before each
     * photo pick.
     */
    private String[] mRequestPerms;


    @Override
    protected void init(Bundle state) {


        setTitle(R.string.gongdan_feedback);
        mRequestPerms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // At startup selectItem is still 0, so if this grant triggers onPermissionsSuccess no
        // picker opens.
        EasyPermissions.requestPermissions(mContext, getString(R.string.apply_permission),
                10001, mRequestPerms);


        // Barcodes are laid out in two columns.
        GridLayoutManager GridLayoutManager = new GridLayoutManager(this, 2);
        flCodeList.setLayoutManager(GridLayoutManager);
        flCodeList.setAdapter(codeAdapter);




        mPicturePathList = new ArrayList<>();
        // Seeds the empty add entry, so the strip starts with one tile and a photo count of zero.
        mPicturePathList.add("");
        mPictureAdapter = new AddEvaluationPictureAdapter(mPicturePathList);
        LinearLayoutManager linearLayoutManagerP = new LinearLayoutManager(mContext);
        linearLayoutManagerP.setOrientation(LinearLayoutManager.HORIZONTAL);
        prePicture.setLayoutManager(linearLayoutManagerP);
        // The same pixel spacing is applied to both photo strips.
        int dimension = this.getResources().getDimensionPixelOffset(R.dimen.px30dp);
        prePicture.addItemDecoration(new SpaceItemDecoration(dimension, 0, dimension, 0, true));
        prePicture.setAdapter(mPictureAdapter);



        tPicturePathList = new ArrayList<>();
        tPicturePathList.add("");
        tPictureAdapter = new AddEvaluationPictureAdapter(tPicturePathList);
        LinearLayoutManager linearLayoutManagerT = new LinearLayoutManager(mContext);
        linearLayoutManagerT.setOrientation(LinearLayoutManager.HORIZONTAL);
        afterPicture.setLayoutManager(linearLayoutManagerT);
        afterPicture.addItemDecoration(new SpaceItemDecoration(dimension, 0, dimension, 0, true));
        afterPicture.setAdapter(tPictureAdapter);



        selectAddressDialog = new SelectAddressDialog(mContext);
        // The street argument is ignored; the label joins the three parts with no separator.
        selectAddressDialog.setCallBack(new SelectAddressDialog.CallBack() {
            @Override
            public void onSelectAddress(String province, String city, String area, String street) {
                SticketMantainActivity.this.province = province;
                SticketMantainActivity.this.city = city;
                SticketMantainActivity.this.area = area;
                txArea.setText(String.format("%s%s%s", SticketMantainActivity.this.province, SticketMantainActivity.this.city, area));
            }
        });






        mPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Marks the before strip as the target; the picker itself opens from
                // onPermissionsSuccess once the permissions are held.
                selectItem = 1;
                EasyPermissions.requestPermissions(SticketMantainActivity.this,
                        getString(R.string.apply_permission), 10001, mRequestPerms);
            }
        });
        mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {
                // Removes the tapped entry and re-adds the empty entry if the list emptied, then
                // recounts; for example, removing index 0 of ["a","b",""] leaves ["b",""] and
                // shows 1/4.
                mPicturePathList.remove(position);
                if (mPicturePathList.size() == 0) {
                    mPicturePathList.add("");
                }
                mPictureAdapter.notifyDataSetChanged();
                preCount.setText((mPicturePathList.size()-1)+"/4");
            }
        });


        // Same flow as the before strip, but selectItem 2 routes the picked photos to the after
        // list.
        tPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                selectItem = 2;
                EasyPermissions.requestPermissions(SticketMantainActivity.this,
                        getString(R.string.apply_permission), 10001, mRequestPerms);
            }
        });
        tPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {
                tPicturePathList.remove(position);
                if (tPicturePathList.size() == 0) {
                    tPicturePathList.add("");
                }
                tPictureAdapter.notifyDataSetChanged();
                afterCount.setText((tPicturePathList.size()-1)+"/4");
            }
        });





        // Restores a previously stored location from Hawk; the detail address is filled only when
        // a province was stored.
        province = Hawk.get("pre_province");
        city = Hawk.get("pre_city");
        area = Hawk.get("pre_area");

        if(!StringUtil.isEmpty(province)){
            txArea.setText(String.format("%s%s%s", province, city, area));
            detailAddress.setText((CharSequence) Hawk.get("pre_address"));
        }




    }

    /**
     * 0 means no strip, 1 the before strip, 2 the after strip; onPermissionsSuccess,
     * onActivityResult and updateFile all read it.
     */
    private Integer selectItem = 0;
    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        if (selectItem == 1) {
            // The pick limit is 4 - size + 1, which is four minus the photos already held: a list
            // of ["a",""] allows 3 more, and a list holding only the empty entry allows 4.
            PictureSelectorUtil.openAluamOne(mContext, 20006, 4 - mPicturePathList.size() + 1);
        }else if (selectItem == 2) {
            PictureSelectorUtil.openAluamOne(mContext, 20006, 4 - tPicturePathList.size() + 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            // GoodsSelectActivity returns the item under "goodInfo"; the card is shown, with spec
            // info in tvOrder and model in tvTime.
            goodsListsBean = (OrderDto.OrderGoodsListsBean) data.getSerializableExtra("goodInfo");
            findViewById(R.id.ll_goods).setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(goodsListsBean.goodsImage, ivPicture);

            tvGoodsName.setText(goodsListsBean.goodsName);
            tvOrder.setText(goodsListsBean.specInfo);
            tvTime.setText(goodsListsBean.model);

        } else if (requestCode == 1002) {
            // The scan result is passed through addCode, so an empty decoded value adds nothing.
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                addCode(obj.originalValue);
            }
        } else if (requestCode == 20006) {
            if (selectItem == 1) {
                List<String> pathList = PictureSelectorUtil.getPaths(data);
                // A full batch of four replaces the list with just the empty entry before
                // uploading; smaller batches are added to the photos already there.
                if (pathList.size() == 4) {
                    mPicturePathList.clear();
                    mPicturePathList.add("");
                }
                for (String path : pathList) {
                    // Each path is uploaded on its own. The target list is chosen from selectItem
                    // when the upload starts, not when it finishes.
                    updateFile(path);
                }
            }else if (selectItem == 2) {
                List<String> pathList = PictureSelectorUtil.getPaths(data);
                if (pathList.size() == 4) {
                    tPicturePathList.clear();
                    tPicturePathList.add("");
                }
                for (String path : pathList) {
                    updateFile(path);
                }
            }
        }
    }

    /**
     * A single handler serves every bound button and dispatches on the view id.
     */
    @OnClick({R.id.btn_submit, R.id.baoyang_machine,R.id.finish_select, R.id.select_baoyang,R.id.select_area, R.id.btn_add,R.id.btn_scan_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.btn_scan_add:
                ScanUtil.startScan(mContext, 1002, new HmsScanAnalyzerOptions.Creator().create());
                break;
            case R.id.btn_add:
                addCode(codeInput.getText().toString());
                break;
            case R.id.finish_select:
                showFinishType();
                break;
            case R.id.select_baoyang:
                showBaoyangType();
                break;
            case R.id.select_area:
                KeyBoardUtils.hideSoftKeyboard(mContext);
                selectAddressDialog.show();
                break;
            case R.id.baoyang_machine:
                // Request code 1001 matches the goods branch in onActivityResult.
                startForResult(null, 1001, GoodsSelectActivity.class);
                break;
        }
    }


    /**
     * Sends the file as multipart field "file" under its own name. On success the returned result
     * is inserted at index 0, which keeps the empty add entry last, and the n/4 counter is
     * refreshed.
     */
    private void updateFile(String path){
        showLoading();
        final int target = selectItem;
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Api.USER_API.uploadFile(body).enqueue(new CallBack<FileDto>() {

            @Override
            public void success(FileDto dto) {
                dismissLoading();
                if (target == 1) {
                    mPicturePathList.add(0, dto.getResult());
                    mPictureAdapter.notifyDataSetChanged();
                    preCount.setText((mPicturePathList.size()-1)+"/4");
                }else if (target == 2) {
                    tPicturePathList.add(0, dto.getResult());
                    tPictureAdapter.notifyDataSetChanged();
                    afterCount.setText((tPicturePathList.size()-1)+"/4");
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
     * Checks run in the order written; the first failing check shows its toast and returns before
     * anything is sent.
     */
    private void doSubmit(){
        if(goodsListsBean == null){
            showToast("请选择商品信息");
            return;
        }

        if(codeList.size() == 0){
            showToast("请输入机身条码");
            return;
        }
        String servicePriceStr = servicePrice.getText().toString();
        if(StringUtil.isEmpty(servicePriceStr)){
            showToast("请输入服务金额");
            return;
        }

        if(StringUtil.isEmpty(province)){
            showToast("请输入省份");
            return;
        }


        String detailAddressStr = detailAddress.getText().toString();
        if(StringUtil.isEmpty(detailAddressStr)){
            showToast("请输入详细地址");
            return;
        }

        String contactNumberStr = contactNumber.getText().toString();
        if(StringUtil.isEmpty(contactNumberStr)){
            showToast("请输入联系人电话");
            return;
        }
        String inputContactStr = inputContact.getText().toString();
        if(StringUtil.isEmpty(inputContactStr)){
            showToast("请输入联系人");
            return;
        }
        String baoyangContentStr = baoyangContent.getText().toString();
        if(StringUtil.isEmpty(baoyangContentStr)){
            showToast("请输入保养方式");
            return;
        }

        String baoyangTypeStr = baoyangType.getText().toString();
        if(StringUtil.isEmpty(baoyangTypeStr)){
            showToast("请输入保养类型");
            return;
        }

        String inputContentStr = inputContent.getText().toString();
        if(StringUtil.isEmpty(inputContentStr)){
            showToast("请输入保养方式");
            return;
        }


        // A size of 1 or less means only the empty add entry is present, so no photo has been
        // uploaded yet.
        if(mPicturePathList.size() <= 1){
            showToast("请至少上传一张图片");
            return;
        }

        if(tPicturePathList.size() <= 1){
            showToast("请至少上传一张图片");
            return;
        }



        String finishTextStr = finishText.getText().toString();
        if(StringUtil.isEmpty(finishTextStr)){
            showToast("请选择是否已完成");
            return;
        }

        // subList(0, size - 1) drops the trailing empty entry; ["x","y",""] becomes ["x","y"],
        // which is wrapped under "matainImage" and JSON-encoded below.
        Map preImage = new HashMap<>();
        preImage.put("matainImage", mPicturePathList.subList(0, mPicturePathList.size() - 1));


        Map afterImage = new HashMap<>();
        afterImage.put("matainImage", tPicturePathList.subList(0, tPicturePathList.size() - 1));

        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("orderGoodsId", goodsListsBean.orderGoodsId);
        params.put("deviceCode", JsonUtil.toJson(codeList));
        params.put("contactName", inputContactStr);
        params.put("contactPhone", contactNumberStr);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);

        // Coordinates are sent only when a stored latitude exists; the longitude is read under
        // that same check.
        if(Hawk.get("pre_lat") != null){
            params.put("locLat", Hawk.get("pre_lat"));
            params.put("locLng", Hawk.get("pre_lng"));
        }
        params.put("address", detailAddressStr);
        params.put("preDesc",baoyangContentStr);
        params.put("preImage",JsonUtil.toJson(preImage));
        params.put("afterDesc",inputContentStr);
        params.put("afterImage",JsonUtil.toJson(afterImage));
        params.put("remark",remark.getText().toString());
        params.put("servicePrice",servicePriceStr);
        // The label "是" maps to status "1" and any other label to "0"; "常规保养" maps to maintainType
        // "1" and any other label to "2".
        params.put("status","是".equals(finishTextStr)?"1":"0");
        params.put("maintainType","常规保养".equals(baoyangTypeStr)?"1":"2");

        // This screen always sends serviceType "2".
        params.put("serviceType","2");


        // Success closes the activity; failure keeps the form filled so the user can submit again.
        Api.SERVICE.finishTicket(params).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                showToast(R.string.update_success);
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
                dismissLoading();
            }
        });
    }


    /**
     * Empty input is ignored; otherwise the input box is cleared, even when the code came from a
     * scan, and a repeated code is appended again.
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
     * Built once and reused; the top option writes "是" and the bottom option writes "否", which
     * doSubmit turns into the status parameter, while cancel leaves the text unchanged.
     */
    private void showFinishType() {
        if (finishTypeDialog == null) {
            finishTypeDialog = new SelectDialog(mContext, "请选择", "是", "否");
            finishTypeDialog.setCallBack(new SelectDialog.CallBack() {


                @Override
                public void onClickTop() {
                    finishText.setText("是");
                }

                @Override
                public void onClickBottom() {
                    finishText.setText("否");
                }

                @Override
                public void onCancel() {
                }
            });
        }
        // The keyboard is hidden first so it does not cover the dialog.
        KeyBoardUtils.hideSoftKeyboard(mContext);
        finishTypeDialog.show();
    }


    /**
     * Same lazy pattern as showFinishType; the chosen label is turned into maintainType in
     * doSubmit.
     */
    private void showBaoyangType() {
        if (mSelectSexDialog == null) {
            mSelectSexDialog = new SelectDialog(mContext, "请选择", "常规保养", "机械保养");
            mSelectSexDialog.setCallBack(new SelectDialog.CallBack() {


                @Override
                public void onClickTop() {
                    baoyangType.setText("常规保养");
                }

                @Override
                public void onClickBottom() {
                    baoyangType.setText("机械保养");
                }

                @Override
                public void onCancel() {
                }
            });
        }
        KeyBoardUtils.hideSoftKeyboard(mContext);
        mSelectSexDialog.show();
    }


}
