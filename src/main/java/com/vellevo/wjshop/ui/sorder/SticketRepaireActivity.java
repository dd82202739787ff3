/*
 * Collects a repair work-order feedback form for one purchased item and submits it to the service
 * API. init builds two picture strips and an address dialog, and pre-fills the address from values
 * stored in Hawk. Clicks open the goods picker, scanner, album pickers and choice dialogs. Their
 * results come back through onActivityResult or dialog callbacks and are written into views or
 * fields. Each picked image is uploaded by updateFile first, and only the returned URL is kept;
 * selectItem decides where that URL goes. doSubmit checks the required inputs in a fixed order,
 * then sends plain text values together with JSON-encoded code and image lists.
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
import com.vellevo.wjshop.dialog.SelectListDialog;
import com.vellevo.wjshop.dialog.adapter.SelectListAdapter;
import com.vellevo.wjshop.dialog.select_address.SelectAddressDialog;
import com.vellevo.wjshop.ui.order.adapter.AddEvaluationPictureAdapter;
import com.vellevo.wjshop.ui.order.dto.OrderDto;
import com.vellevo.wjshop.ui.sorder.adapter.CodeAdapter;
import com.vellevo.wjshop.ui.sorder.dto.CodeDto;
import com.vellevo.wjshop.ui.user.dto.FileDto;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SticketRepaireActivity extends BaseActivity {
    @BindView(R.id.tv_order_sn)
    TextView tvOrder;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_plug)
    TextView tvPlug;

    @BindView(R.id.input_contact)
    EditText inputContact;
    @BindView(R.id.contact_number)
    EditText contactNumber;
    @BindView(R.id.tx_area)
    TextView txArea;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.tv_guzhang)
    TextView tvGuzhang;

    @BindView(R.id.pre_picture)
    RecyclerView prePicture;
    @BindView(R.id.detail_address)
    EditText detailAddress;

    @BindView(R.id.remark)
    EditText remark;

    @BindView(R.id.service_price)
    EditText servicePrice;
    @BindView(R.id.instalce_content)
    EditText instalceContent;
    @BindView(R.id.repaire_method)
    EditText repaireMethod;
    @BindView(R.id.repaireImage1)
    ImageView repaireImage1;
    @BindView(R.id.repaireImage2)
    ImageView repaireImage2;

    @BindView(R.id.repaireAfter1)
    ImageView repaireAfter1;
    @BindView(R.id.repaireAfter2)
    ImageView repaireAfter2;

    /**
     * URLs of the four single-image slots, set only by a successful upload; a slot the user never
     * filled stays null and is put into afterImage as is.
     */
    private String repaire1;
    private String repaire2;
    private String right1;
    private String right2;

    @BindView(R.id.tv_gcode)
    TextView tvGcode;

    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_inservice)
    TextView tvInservice;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    @BindView(R.id.code_input)
    EditText codeInput;
    @BindView(R.id.fl_code_list)
    RecyclerView flCodeList;

    @BindView(R.id.pre_count)
    TextView preCount;
    @BindView(R.id.after_picture)
    RecyclerView afterPicture;
    @BindView(R.id.after_count)
    TextView afterCount;

    /**
     * Uploaded URLs for the first picture strip, with the empty placeholder added in init as the
     * last entry. Uploads insert at index 0, so the placeholder stays last and the real count is
     * size() - 1.
     */
    private List<String> mPicturePathList;
    private AddEvaluationPictureAdapter mPictureAdapter;
    /**
     * Same layout as mPicturePathList, but for the second strip, whose URLs are sent as plugImage.
     */
    private List<String> tPicturePathList;
    private AddEvaluationPictureAdapter tPictureAdapter;

    private SelectListDialog selectTypeDialog;
    private SelectListDialog selectCodeDialog;
    private SelectListDialog selectReasonDialog;
    private SelectListDialog selectPersonDialog;
    private SelectDialog inServiceDialog;
    private SelectDialog finishDialog;
    private SelectDialog isNeedPlugDialog;
    private SelectAddressDialog selectAddressDialog;

    /**
     * Filled by the address dialog callback or from Hawk in init; only province is checked before
     * submitting.
     */
    private String province;
    private String city;
    private String area;

    /**
     * Backing list shared with codeAdapter, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<String> codeList = new ArrayList<>();
    private CodeAdapter codeAdapter = new CodeAdapter(codeList);

    OrderDto.OrderGoodsListsBean goodsListsBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_ticket_repaire;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Routes upload results: 1 is the first strip, 6 the second strip, and 2 to 5 the four single
     * slots (repaire1, repaire2, right1, right2). It starts at 0, which matches no target.
     */
    private Integer selectItem = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.gongdan_feedback);

        // Request code 10001 must match the @AfterPermissionGranted value on onPermissionsSuccess.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        EasyPermissions.requestPermissions(this, getString(R.string.apply_permission), 10001, perms);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        flCodeList.setLayoutManager(gridLayoutManager);
        flCodeList.setAdapter(codeAdapter);

        mPicturePathList = new ArrayList<>();
        // Seeds the placeholder entry, so the strip starts with one item and a count of 0.
        mPicturePathList.add("");

        mPictureAdapter = new AddEvaluationPictureAdapter(mPicturePathList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        prePicture.setLayoutManager(linearLayoutManager);
        // Both strips use the same horizontal spacing on their left and right edges.
        int space = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        prePicture.addItemDecoration(new SpaceItemDecoration(space, 0, space, 0, true));
        prePicture.setAdapter(mPictureAdapter);

        tPicturePathList = new ArrayList<>();
        tPicturePathList.add("");

        tPictureAdapter = new AddEvaluationPictureAdapter(tPicturePathList);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        afterPicture.setLayoutManager(linearLayoutManager2);
        afterPicture.addItemDecoration(new SpaceItemDecoration(space, 0, space, 0, true));
        afterPicture.setAdapter(tPictureAdapter);

        selectAddressDialog = new SelectAddressDialog(mContext);
        // Stores the three address parts and shows them joined with no separator; townName is not
        // kept.
        selectAddressDialog.setCallBack(new SelectAddressDialog.CallBack() {
            @Override
            public void onSelectAddress(String province, String city, String area, String townName) {
                SticketRepaireActivity.this.province = province;
                SticketRepaireActivity.this.city = city;
                SticketRepaireActivity.this.area = area;
                txArea.setText(String.format("%s%s%s", SticketRepaireActivity.this.province, SticketRepaireActivity.this.city, area));
            }
        });

        mPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                selectItem = 1;
                // Lets the album picker return only as many images as remain of four. With just
                // the placeholder (size 1), that is (4 - 1) + 1 = 4; after two uploads (size 3),
                // it is 2. Request code 20006 is shared with the second strip, so selectItem tells
                // them apart.
                PictureSelectorUtil.openAluamOne(mContext, 20006, (4 - mPicturePathList.size()) + 1);
            }
        });

        mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {
                // If the list becomes empty, the placeholder is added back so the strip keeps one
                // item.
                mPicturePathList.remove(position);
                if (mPicturePathList.size() == 0) {
                    mPicturePathList.add("");
                }
                mPictureAdapter.notifyDataSetChanged();
                // The placeholder is left out of the count; for example, a size of 3 shows "2/4".
                preCount.setText((mPicturePathList.size() - 1) + "/" + "4");
            }
        });

        tPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Uses the same request code as the first strip; the value 6 sends these uploads
                // to tPicturePathList.
                selectItem = 6;
                PictureSelectorUtil.openAluamOne(mContext, 20006, (4 - tPicturePathList.size()) + 1);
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
                afterCount.setText((tPicturePathList.size() - 1) + "/" + "4");
            }
        });

        // Restores a saved address. The text fields and the saved detail address are filled only
        // when the stored province is non-empty.
        province = Hawk.get("pre_province");
        city = Hawk.get("pre_city");
        area = Hawk.get("pre_area");

        if (!StringUtil.isEmpty(province)) {
            txArea.setText(String.format("%s%s%s", province, city, area));
            detailAddress.setText((CharSequence) Hawk.get("pre_address"));
        }
    }

    /**
     * Called by EasyPermissions once request 10001 is granted. It reopens the first strip's picker
     * only if that strip was the last one tapped; on first launch selectItem is 0, so nothing
     * opens.
     */
    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        if (selectItem == 1) {
            PictureSelectorUtil.openAluamOne(mContext, 20006, (4 - mPicturePathList.size()) + 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled picker or scan, is ignored and leaves the current
        // state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1001) {
            // Result of the goods picker started with code 1001. The "goodInfo" extra becomes the
            // item submitted as orderGoodsId, and the goods block is made visible. specInfo is
            // shown in tvOrder and model in tvTime.
            goodsListsBean = (OrderDto.OrderGoodsListsBean) data.getSerializableExtra("goodInfo");
            findViewById(R.id.ll_goods).setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(goodsListsBean.goodsImage, ivPicture);
            tvGoodsName.setText(goodsListsBean.goodsName);
            tvOrder.setText(goodsListsBean.specInfo);
            tvTime.setText(goodsListsBean.model);
        } else if (requestCode == 1002) {
            // Result of the HMS scanner started with code 1002; the decoded text is added like a
            // typed code.
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                addCode(obj.originalValue);
            }
        } else if (requestCode == 20006) {
            if (selectItem == 1) {
                List<String> paths = PictureSelectorUtil.getPaths(data);
                // When exactly four images come back, the list is reset to only the placeholder,
                // so the new uploads replace the old ones. With fewer images, the new URLs are
                // inserted ahead of the existing ones.
                if (paths.size() == 4) {
                    mPicturePathList.clear();
                    mPicturePathList.add("");
                }
                // Each path is uploaded separately, and each upload reads selectItem when it
                // starts, so all of them go to the same strip.
                for (String path : paths) {
                    updateFile(path);
                }
            } else if (selectItem == 6) {
                List<String> paths = PictureSelectorUtil.getPaths(data);
                if (paths.size() == 4) {
                    tPicturePathList.clear();
                    tPicturePathList.add("");
                }
                for (String path : paths) {
                    updateFile(path);
                }
            }
        } else if (requestCode == 2001) {
            // Request codes 2001 to 2004 map to selectItem values 2 to 5. The value is set before
            // updateFile captures it, and only the first returned path is used.
            selectItem = 2;
            List<String> pathList = PictureSelectorUtil.getPaths(data);
            if (pathList.size() > 0)
                updateFile(pathList.get(0));
        } else if (requestCode == 2002) {
            selectItem = 3;
            List<String> pathList = PictureSelectorUtil.getPaths(data);
            if (pathList.size() > 0)
                updateFile(pathList.get(0));
        } else if (requestCode == 2003) {
            selectItem = 4;
            List<String> pathList = PictureSelectorUtil.getPaths(data);
            if (pathList.size() > 0)
                updateFile(pathList.get(0));
        } else if (requestCode == 2004) {
            selectItem = 5;
            List<String> pathList = PictureSelectorUtil.getPaths(data);
            if (pathList.size() > 0)
                updateFile(pathList.get(0));
        }
    }

    @OnClick({R.id.baoyang_machine, R.id.btn_add, R.id.btn_scan_add, R.id.finish_select, R.id.plug_select, R.id.repaireImage1,
            R.id.repaireImage2, R.id.repaireAfter1, R.id.repaireAfter2, R.id.select_area, R.id.btn_submit, R.id.select_reason,
            R.id.select_guzhang, R.id.select_person, R.id.select_gcode, R.id.select_inservice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baoyang_machine:
                // The chosen goods item comes back to onActivityResult under code 1001.
                startForResult(null, 1001, GoodsSelectActivity.class);

                break;
            case R.id.btn_scan_add:
                ScanUtil.startScan(mContext, 1002, new HmsScanAnalyzerOptions.Creator().create());
                break;
            case R.id.btn_add:
                // addCode ignores empty text and clears the input after adding.
                addCode(codeInput.getText().toString());
                break;
            case R.id.finish_select:
                showFinish();
                break;
            case R.id.plug_select:
                showNeedPlug();
                break;
            case R.id.repaireAfter1:
                // Each single slot opens the album for one image; its request code decides the
                // slot in onActivityResult.
                PictureSelectorUtil.openAluamOne(mContext, 2003, 1);
                break;
            case R.id.repaireAfter2:
                PictureSelectorUtil.openAluamOne(mContext, 2004, 1);
                break;
            case R.id.repaireImage1:
                PictureSelectorUtil.openAluamOne(mContext, 2001, 1);
                break;
            case R.id.repaireImage2:
                PictureSelectorUtil.openAluamOne(mContext, 2002, 1);
                break;
            case R.id.select_area:
                // Hides the soft keyboard before showing a dialog.
                KeyBoardUtils.hideSoftKeyboard(mContext);
                selectAddressDialog.show();
                break;
            case R.id.select_gcode:
                showGuzhangCode();
                break;
            case R.id.select_guzhang:
                showGuzhangType();
                break;
            case R.id.select_person:
                showGuzhangPerson();
                break;
            case R.id.select_reason:
                showGuzhangReason();
                break;
            case R.id.select_inservice:
                showInservice();
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
        }
    }

    /**
     * Uploads one local file. On success the returned URL goes to the target chosen by selectItem.
     * The value read is the one current when the upload started, not when the response arrives.
     */
    private void updateFile(String picPath) {
        final int target = selectItem;
        showLoading();
        File file = new File(picPath);
        // The file is sent as a multipart part named "file" under its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Api.USER_API.uploadFile(body).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto fileDto) {
                dismissLoading();
                if (target == 1) {
                    // Inserting at index 0 keeps the placeholder last; for example, a size of 3
                    // after the insert shows "2/4".
                    mPicturePathList.add(0, fileDto.getResult());
                    mPictureAdapter.notifyDataSetChanged();
                    preCount.setText((mPicturePathList.size() - 1) + "/" + "4");
                } else if (target == 2) {
                    repaire1 = fileDto.getResult();
                    // The slot shows the local picture, while the uploaded URL is kept for
                    // submission.
                    GlideUtil.loadPicture(picPath, repaireImage1);
                } else if (target == 3) {
                    repaire2 = fileDto.getResult();
                    GlideUtil.loadPicture(picPath, repaireImage2);
                } else if (target == 4) {
                    right1 = fileDto.getResult();
                    GlideUtil.loadPicture(picPath, repaireAfter1);
                } else if (target == 5) {
                    right2 = fileDto.getResult();
                    GlideUtil.loadPicture(picPath, repaireAfter2);
                } else if (target == 6) {
                    tPicturePathList.add(0, fileDto.getResult());
                    tPictureAdapter.notifyDataSetChanged();
                    afterCount.setText((tPicturePathList.size() - 1) + "/" + "4");
                }
            }

            @Override
            public void fail(int errorCode, String errorMessage) {
                // On failure nothing is stored and the target slot or strip is unchanged; the
                // server message is shown.
                dismissLoading();
                showToast(errorMessage);
            }
        });
    }

    private void doSubmit() {
        // Checks run in this order, and the first missing value shows a toast and returns without
        // a request. Remark, fault type and the dialog-picked fields other than the finish state
        // are not required.
        if (goodsListsBean == null) {
            showToast("请选择商品信息");
            return;
        }

        if (codeList.size() == 0) {
            showToast("请输入机身条码");
            return;
        }

        String servicePriceStr = servicePrice.getText().toString();
        if (StringUtil.isEmpty(servicePriceStr)) {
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
        String contactPhone = contactNumber.getText().toString();
        if (StringUtil.isEmpty(contactPhone)) {
            showToast("请输入联系人电话");
            return;
        }
        String nickName = inputContact.getText().toString();
        if (StringUtil.isEmpty(nickName)) {
            showToast("请输入联系人");
            return;
        }
        String instalced = instalceContent.getText().toString();
        if (StringUtil.isEmpty(instalced)) {
            showToast("请输入现状描述");
            return;
        }
        String repaired = repaireMethod.getText().toString();
        if (StringUtil.isEmpty(repaired)) {
            showToast("请输入维修办法");
            return;
        }

        String finish = tvFinish.getText().toString();
        if (StringUtil.isEmpty(finish)) {
            showToast("请选择是否已完成");
            return;
        }

        // Any slot that was never uploaded contributes a null value under its key.
        Map<String, Object> afterImages = new HashMap<>();
        afterImages.put("repaire1", repaire1);
        afterImages.put("repaire2", repaire2);
        afterImages.put("right1", right1);
        afterImages.put("right2", right2);

        Map<String, Object> preImages = new HashMap<>();
        // subList drops the last entry, which is the placeholder, so only uploaded URLs are sent;
        // with no uploads, the list is empty.
        preImages.put("matainImage", mPicturePathList.subList(0, mPicturePathList.size() - 1));

        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("orderGoodsId", goodsListsBean.orderGoodsId);
        // Codes are sent as one JSON-array string, in the order they were added.
        params.put("deviceCode", JsonUtil.toJson(codeList));
        params.put("contactName", nickName);
        params.put("contactPhone", contactPhone);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        // The stored coordinates are sent only when pre_lat exists; pre_lng is read without its
        // own check.
        if (Hawk.get("pre_lat") != null) {
            params.put("locLat", Hawk.get("pre_lat"));
            params.put("locLng", Hawk.get("pre_lng"));
        }
        params.put("faultType", tvGuzhang.getText().toString());
        params.put("address", address);
        params.put("preDesc", instalced);
        params.put("preImage", JsonUtil.toJson(preImages));
        params.put("afterDesc", repaired);
        params.put("afterImage", JsonUtil.toJson(afterImages));
        params.put("remark", remark.getText().toString());
        params.put("servicePrice", servicePriceStr);
        // Sends "1" when the finish field holds the top option from showFinish, and "0" otherwise.
        params.put("status", "是".equals(finish) ? "1" : "0");
        // The service type is fixed at "3" for this form.
        params.put("serviceType", "3");

        params.put("plugImage", JsonUtil.toJson(tPicturePathList.subList(0, tPicturePathList.size() - 1)));

        // On success the activity closes; on failure it stays open with every input kept, so the
        // user can submit again.
        Api.SERVICE.finishTicket(params).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast(R.string.update_success);
                finish();
            }

            @Override
            public void fail(int errorCode, String errorMessage) {
                showToast(errorMessage);
                dismissLoading();
            }
        });
    }

    /**
     * Duplicates are not checked, so the same code scanned twice appears twice. The input box is
     * cleared even when the code came from a scan.
     */
    private void addCode(String code) {
        if (StringUtil.isEmpty(code)) {
            return;
        }
        codeInput.setText("");
        codeList.add(code);
        codeAdapter.notifyDataSetChanged();
    }

    private void showInservice() {
        // Each choice dialog is built once on first use and reused afterwards, so later calls only
        // show it again.
        if (inServiceDialog == null) {
            inServiceDialog = new SelectDialog(mContext, "请选择", "是", "否");
            inServiceDialog.setCallBack(new SelectDialog.CallBack() {
                @Override
                public void onClickTop() {
                    tvInservice.setText("是");
                }

                @Override
                public void onClickBottom() {
                    tvInservice.setText("否");
                }

                @Override
                public void onCancel() {

                }
            });
        }
        KeyBoardUtils.hideSoftKeyboard(mContext);
        inServiceDialog.show();
    }

    private void showFinish() {
        if (finishDialog == null) {
            finishDialog = new SelectDialog(mContext, "请选择", "是", "否");
            finishDialog.setCallBack(new SelectDialog.CallBack() {
                @Override
                public void onClickTop() {
                    tvFinish.setText("是");
                }

                @Override
                public void onClickBottom() {
                    tvFinish.setText("否");
                }

                @Override
                public void onCancel() {

                }
            });
        }
        KeyBoardUtils.hideSoftKeyboard(mContext);
        finishDialog.show();
    }

    private void showNeedPlug() {
        if (isNeedPlugDialog == null) {
            isNeedPlugDialog = new SelectDialog(mContext, "请选择", "是", "否");
            isNeedPlugDialog.setCallBack(new SelectDialog.CallBack() {
                @Override
                public void onClickTop() {
                    tvPlug.setText("是");
                }

                @Override
                public void onClickBottom() {
                    tvPlug.setText("否");
                }

                @Override
                public void onCancel() {

                }
            });
        }
        KeyBoardUtils.hideSoftKeyboard(mContext);
        isNeedPlugDialog.show();
    }

    private void showGuzhangType() {
        if (selectTypeDialog == null) {
            // The list of fault types is fixed in code, not loaded from the server.
            List<String> items = Arrays.asList("不制冷/制冷效果差", "不制热/制热效果差", "内机漏水/凝露", "外机漏水/凝露", "内机噪音大/异响");
            selectTypeDialog = new SelectListDialog(mContext, "请选择故障类型", items);
            selectTypeDialog.setCallBack(new SelectListAdapter.CallBack() {
                @Override
                public void onClickItem(String item) {
                    selectTypeDialog.dismiss();
                    tvGuzhang.setText(item);
                }
            });
        }
        KeyBoardUtils.hideSoftKeyboard(mContext);
        selectTypeDialog.show();
    }

    private void showGuzhangCode() {
        // The list comes from the server (listCode with 1), and the dialog is created only after
        // success. After a failure the field stays null, so the next tap tries again; the failure
        // shows no message.
        if (selectCodeDialog == null) {
            showLoading();
            Api.SERVICE.listCode(1).enqueue(new CallBack<List<CodeDto>>() {
                @Override
                public void success(List<CodeDto> list) {
                    dismissLoading();
                    List<String> items = new ArrayList<>();
                    for (CodeDto dto : list) {
                        items.add(dto.content);
                    }
                    selectCodeDialog = new SelectListDialog(mContext, "请选择故障代码", items);
                    selectCodeDialog.setCallBack(new SelectListAdapter.CallBack() {
                        @Override
                        public void onClickItem(String item) {
                            selectCodeDialog.dismiss();
                            tvGcode.setText(item);
                        }
                    });

                    KeyBoardUtils.hideSoftKeyboard(mContext);
                    selectCodeDialog.show();
                }

                @Override
                public void fail(int errorCode, String errorMessage) {
                    dismissLoading();
                }
            });
        } else {
            KeyBoardUtils.hideSoftKeyboard(mContext);
            selectCodeDialog.show();
        }

    }

    private void showGuzhangReason() {
        // Same lazy loading as showGuzhangCode, but with list type 2 and results written to
        // tvReason.
        if (selectReasonDialog == null) {
            showLoading();
            Api.SERVICE.listCode(2).enqueue(new CallBack<List<CodeDto>>() {
                @Override
                public void success(List<CodeDto> list) {
                    dismissLoading();
                    List<String> items = new ArrayList<>();
                    for (CodeDto dto : list) {
                        items.add(dto.content);
                    }
                    selectReasonDialog = new SelectListDialog(mContext, "请选择故障原因", items);
                    selectReasonDialog.setCallBack(new SelectListAdapter.CallBack() {
                        @Override
                        public void onClickItem(String item) {
                            selectReasonDialog.dismiss();
                            tvReason.setText(item);
                        }
                    });

                    KeyBoardUtils.hideSoftKeyboard(mContext);
                    selectReasonDialog.show();
                }

                @Override
                public void fail(int errorCode, String errorMessage) {
                    dismissLoading();
                }
            });
        } else {
            KeyBoardUtils.hideSoftKeyboard(mContext);
            selectReasonDialog.show();
        }
    }

    private void showGuzhangPerson() {
        if (selectPersonDialog == null) {
            // The list of responsible parties is fixed in code.
            List<String> items = Arrays.asList("客户", "安装", "产品", "其他");
            selectPersonDialog = new SelectListDialog(mContext, "请选择责任主体", items);
            selectPersonDialog.setCallBack(new SelectListAdapter.CallBack() {
                @Override
                public void onClickItem(String item) {
                    selectPersonDialog.dismiss();
                    tvPerson.setText(item);
                }
            });
        }
        KeyBoardUtils.hideSoftKeyboard(mContext);
        selectPersonDialog.show();
    }
}
