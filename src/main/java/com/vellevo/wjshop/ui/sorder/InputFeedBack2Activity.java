/*
 * Collects a service-order feedback record and posts it in one recordOrder call. The record holds
 * body barcodes that are typed or scanned, up to four uploaded photos and, when serviceType is 3,
 * warranty, fault code, fault reason, responsible party and parts answers. onGetBundle supplies
 * serviceId and serviceType before init lays out the screen. Photos live in mPicturePathList,
 * which init seeds with an empty add slot. A tap on a photo item requests permissions, the granted
 * callback opens the picker, and each picked file is uploaded separately with its result put at
 * the front. Selection dialogs are built on first use and reused afterwards.
 */
package com.vellevo.wjshop.ui.sorder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.library.utils.glide.PictureSelectorUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectDialog;
import com.vellevo.wjshop.dialog.SelectListDialog;
import com.vellevo.wjshop.dialog.adapter.SelectListAdapter;
import com.vellevo.wjshop.ui.order.adapter.AddEvaluationPictureAdapter;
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

public class InputFeedBack2Activity extends BaseActivity {

    private String serviceId;
    /**
     * Defaults to 1 when the bundle lacks it. Only the value 3 changes the visible fields and the
     * checks in doSubmit.
     */
    private Integer serviceType;
    /**
     * Server results for uploaded images come first, followed by one empty string that acts as the
     * add slot. The counter therefore shows size minus one.
     */
    private List<String> mPicturePathList;
    private AddEvaluationPictureAdapter mPictureAdapter;
    private String[] mRequestPerms;
    @BindView(R.id.pre_picture)
    RecyclerView prePicture;
    @BindView(R.id.pre_count)
    TextView preCount;
    private List<String> codeList = new ArrayList<>();
    /**
     * The adapter wraps this same list object, so addCode only has to add an entry and notify the
     * adapter.
     */
    private CodeAdapter codeAdapter = new CodeAdapter(codeList);
    private SelectDialog isNeedPlugDialog;
    private SelectDialog inServiceDialog;
    private SelectListDialog selectCodeDialog;
    private SelectListDialog selectReasonDialog;
    private SelectListDialog selectPersonDialog;
    /**
     * Set to 1 only by a tap on a photo item. While it is 0, the permission callback and picker
     * results are ignored, so the permission request in init never opens the picker.
     */
    private Integer selectItem = 0;
    @BindView(R.id.fl_code_list)
    RecyclerView flCodeList;
    @BindView(R.id.code_input)
    EditText codeInput;
    @BindView(R.id.tv_inservice)
    TextView tvInservice;
    @BindView(R.id.tv_plug)
    TextView tvPlug;
    @BindView(R.id.tv_gcode)
    TextView tvGcode;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.content)
    EditText tvContent;
    @BindView(R.id.input_plug)
    EditText inputPlug;
    @BindView(R.id.repaire_ll)
    LinearLayout repaireLl;
    @BindView(R.id.type_label)
    TextView typeLabel;
    @BindView(R.id.repaire1)
    LinearLayout repaire1;

    @Override
    protected int getViewId() {
        return R.layout.activity_input_feedback2;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        serviceId = bundle.getString("serviceId");
        // getInt returns 1 when the key is absent.
        serviceType = bundle.getInt("serviceType", 1);
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(R.string.input_feedback);
        mRequestPerms = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 10001 matches @AfterPermissionGranted(10001), so onPermissionsSuccess may
        // run right away, but selectItem is still 0 at this point.
        EasyPermissions.requestPermissions(mContext, getString(R.string.apply_permission), 10001, mRequestPerms);
        // Service type 3 is a repair order and shows the repair fields
        if (3 == serviceType) {
            repaireLl.setVisibility(View.VISIBLE);
            repaire1.setVisibility(View.VISIBLE);
            typeLabel.setText("修前图片");
        } else {
            repaireLl.setVisibility(View.GONE);
            repaire1.setVisibility(View.GONE);
            typeLabel.setText("保养前");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(InputFeedBack2Activity.this, 2);
        flCodeList.setLayoutManager(layoutManager);
        flCodeList.setAdapter(codeAdapter);
        // 初始化图片
        mPicturePathList = new ArrayList<>();
        // This empty entry is the add slot that the picture adapter shows at the end.
        mPicturePathList.add("");
        mPictureAdapter = new AddEvaluationPictureAdapter(mPicturePathList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        prePicture.setLayoutManager(manager);
        int height = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        prePicture.addItemDecoration(new SpaceItemDecoration(height, 0, height, 0, true));
        prePicture.setAdapter(mPictureAdapter);
        mPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View itemView, int index) {
                selectItem = 1;
                EasyPermissions.requestPermissions(InputFeedBack2Activity.this, getString(R.string.apply_permission), 10001, mRequestPerms);
            }
        });
        mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int index) {
                // If the removal leaves the list empty, the empty add slot is restored. The
                // counter then drops, for example from an image, image and slot list of size 3
                // showing "2/4" to a size of 2 showing "1/4".
                mPicturePathList.remove(index);
                if (mPicturePathList.size() == 0) {
                    mPicturePathList.add("");
                }
                mPictureAdapter.notifyDataSetChanged();
                preCount.setText((mPicturePathList.size() - 1) + "/4");
            }
        });
    }

    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        // Asks the picker for the free slots. With two images plus the slot, the size is 3, which
        // gives 4 - 3 + 1 = 2 more pictures.
        if (selectItem == 1)
            PictureSelectorUtil.openAluamOne(mContext, 20006, 4 - mPicturePathList.size() + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and picks end here, before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1002) {
            // The scan kit returns an HmsScan under "SCAN_RESULT". Its original value goes through
            // addCode just like typed text.
            HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
            if (hmsScan != null) {
                String value = hmsScan.getOriginalValue();
                addCode(value);
            }
        }
        if (requestCode == 20006 && selectItem == 1) {
            List<String> path = PictureSelectorUtil.getPaths(data);
            // A pick of four replaces every current image by resetting the list to just the add
            // slot. A smaller pick is added to the existing images.
            if (path.size() == 4) {
                mPicturePathList.clear();
                mPicturePathList.add("");
            }
            for (String s : path) {
                // Each path becomes its own upload with its own loading call. Results are inserted
                // as responses arrive, so their order follows arrival, not pick order.
                updateFile(s);
            }
        }
    }

    @OnClick({R.id.btn_scan_add, R.id.plug_select, R.id.select_inservice, R.id.select_gcode,
            R.id.select_reason, R.id.select_person, R.id.btn_add, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scan_add:
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().create();
                ScanUtil.startScan(mContext, 1002, options);
                break;
            case R.id.plug_select:
                showNeedPlug();
                break;
            case R.id.select_inservice:
                showInservice();
                break;
            case R.id.select_gcode:
                showGuzhangCode();
                break;
            case R.id.select_reason:
                showGuzhangReason();
                break;
            case R.id.select_person:
                showGuzhangPerson();
                break;
            case R.id.btn_add:
                addCode(codeInput.getText().toString());
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
        }
    }

    private void addCode(String code) {
        // Empty input is ignored. Duplicate codes are not filtered, and the input box is cleared
        // even when the code came from a scan.
        if (!StringUtil.isEmpty(code)) {
            codeInput.setText("");
            codeList.add(code);
            codeAdapter.notifyDataSetChanged();
        }
    }

    private void showInservice() {
        // Built once. The top and bottom buttons write their own label into tvInservice, and
        // cancel leaves the previous text.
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
        // The keyboard is hidden first so the dialog is not covered while the barcode or content
        // box has focus.
        KeyBoardUtils.hideSoftKeyboard(mContext);
        inServiceDialog.show();
    }

    private void showNeedPlug() {
        // Same pattern as showInservice, writing the choice into tvPlug.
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

    private void showGuzhangCode() {
        // The first open fetches list type 1 from the server. The dialog is only assigned on
        // success, so a failed fetch leaves it null and the next tap tries again, with no message
        // shown.
        if (selectCodeDialog == null) {
            showLoading();
            Api.SERVICE.listCode(1)
                    .enqueue(new CallBack<List<CodeDto>>() {
                        @Override
                        public void success(List<CodeDto> result) {
                            dismissLoading();
                            List<String> displays = new ArrayList<>();
                            for (CodeDto dto : result) {
                                // Only each entry's content string is listed, and the picked
                                // string is what lands in tvGcode and is later submitted.
                                displays.add(dto.content);
                            }
                            selectCodeDialog = new SelectListDialog(mContext, "请选择故障代码", displays);
                            selectCodeDialog.setCallBack(new SelectListAdapter.CallBack() {
                                @Override
                                public void onClickItem(String content) {
                                    selectCodeDialog.dismiss();
                                    tvGcode.setText(content);
                                }
                            });
                            KeyBoardUtils.hideSoftKeyboard(mContext);
                            selectCodeDialog.show();
                        }

                        @Override
                        public void fail(int errorCode, String message) {
                            dismissLoading();
                        }
                    });
        } else {
            KeyBoardUtils.hideSoftKeyboard(mContext);
            selectCodeDialog.show();
        }
    }

    private void showGuzhangReason() {
        if (selectReasonDialog == null) {
            showLoading();
            // Same lazy fetch as the fault code dialog, but for list type 2, filling tvReason.
            Api.SERVICE.listCode(2)
                    .enqueue(new CallBack<List<CodeDto>>() {
                        @Override
                        public void success(List<CodeDto> result) {
                            dismissLoading();
                            List<String> displays = new ArrayList<>();
                            for (CodeDto dto : result) {
                                displays.add(dto.content);
                            }
                            selectReasonDialog = new SelectListDialog(mContext, "请选择故障原因", displays);
                            selectReasonDialog.setCallBack(new SelectListAdapter.CallBack() {
                                @Override
                                public void onClickItem(String content) {
                                    selectReasonDialog.dismiss();
                                    tvReason.setText(content);
                                }
                            });
                            KeyBoardUtils.hideSoftKeyboard(mContext);
                            selectReasonDialog.show();
                        }

                        @Override
                        public void fail(int errorCode, String message) {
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
            // A fixed list of four choices, built locally with no server call.
            List<String> displays = Arrays.asList("客户", "安装", "产品", "其他");
            selectPersonDialog = new SelectListDialog(mContext, "请选择责任主体", displays);
            selectPersonDialog.setCallBack(new SelectListAdapter.CallBack() {
                @Override
                public void onClickItem(String content) {
                    selectPersonDialog.dismiss();
                    tvPerson.setText(content);
                }
            });
        }
        KeyBoardUtils.hideSoftKeyboard(mContext);
        selectPersonDialog.show();
    }

    private void updateFile(String path) {
        showLoading();
        File file = new File(path);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody body = RequestBody.create(mediaType, file);
        // MultipartBody.Part 的 partName 为 file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

        Api.USER_API.uploadFile(part)
                .enqueue(new CallBack<FileDto>() {
                    @Override
                    public void success(FileDto result) {
                        dismissLoading();
                        // A result is only added while the last tap was on a photo item.
                        if (selectItem.equals(1)) {
                            // Inserting at index 0 keeps the empty add slot last, which doSubmit
                            // and the counter rely on.
                            mPicturePathList.add(0, result.getResult());
                            mPictureAdapter.notifyDataSetChanged();
                            preCount.setText((mPicturePathList.size() - 1) + "/4");
                        }
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        dismissLoading();
                        showToast(message);
                    }
                });
    }

    private void doSubmit() {

        // At least one barcode is required for every service type.
        if (codeList.size() == 0) {
            showToast("请输入机身条码");
            return;
        }
        // Outside type 3 these stay empty, so both yes-or-no flags below are sent as 0 and the
        // text fields as empty strings.
        String inservice = "", plug = "", gcode = "", reason = "", person = "";
        // Checks stop at the first field left empty and show its toast, in the order warranty,
        // fault code, reason, responsible party, parts.
        if (3 == serviceType) {
            inservice = tvInservice.getText().toString();
            if (StringUtil.isEmpty(inservice)) {
                showToast("请选择是否在保修期内");
                return;
            }
            gcode = tvGcode.getText().toString();
            if (StringUtil.isEmpty(gcode)) {
                showToast("请选择故障编码");
                return;
            }
            reason = tvReason.getText().toString();
            if (StringUtil.isEmpty(reason)) {
                showToast("请选择不良现象");
                return;
            }
            person = tvPerson.getText().toString();
            if (StringUtil.isEmpty(person)) {
                showToast("请选择责任主体");
                return;
            }
            plug = tvPlug.getText().toString();
            if (StringUtil.isEmpty(plug)) {
                showToast("请选择是否需要配件");
                return;
            }
        }

        showLoading();
        Map<String, Object> params = new HashMap<>();
        // subList drops the last entry, the add slot. For example, ["u1", "u2", ""] sends ["u1",
        // "u2"], serialized to JSON under the key matainImage.
        params.put("matainImage", mPicturePathList.subList(0, mPicturePathList.size() - 1));
        // Codes go as one string built by StringUtil.join, using whatever separator that helper
        // applies.
        String codes = StringUtil.join(codeList);
        Api.SERVICE.recordOrder(serviceId, codes, JsonUtil.toJson(params),
                "是".equals(inservice) ? 1 : 0, gcode, reason, tvContent.getText().toString(),
                person, "是".equals(plug) ? 1 : 0, inputPlug.getText().toString())
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        dismissLoading();
                        // Sets the static flag on SOrderListItemFragment before this screen
                        // closes.
                        SOrderListItemFragment.isUpdate = true;
                        InputFeedBack2Activity.this.showToast(R.string.update_success);
                        InputFeedBack2Activity.this.finish();
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        // On failure the screen stays open with every entry intact, so the user
                        // can submit again.
                        showToast(message);
                        dismissLoading();
                    }
                });

    }


}
