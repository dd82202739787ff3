/*
 * Collects the feedback for one repair order and submits it to the service API. Each picture is
 * uploaded as soon as it is picked, and only the returned URLs are kept: the damaged-part gallery
 * goes in mPicturePathList, and the two before and two after slots go in repaire1, repaire2,
 * right1 and right2. A picker is opened with a request code, and onActivityResult turns that code
 * (or the gallery flag) into a value of selectItem. updateFile reads selectItem to decide where
 * the URL lands. doSubmit checks the text fields and the gallery, then sends everything with the
 * order id read in onGetBundle.
 */
package com.vellevo.wjshop.ui.sorder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ewhale.library.widget.SpaceItemDecoration;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectDialog;
import com.vellevo.wjshop.ui.order.adapter.AddEvaluationPictureAdapter;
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

/**
 * 维修工单反馈
 */
public class SRepaireFeedBackActivity extends BaseActivity {


    @BindView(R.id.repaire_content)
    EditText repaireContent;
    @BindView(R.id.service_price)
    EditText servicePrice;
    @BindView(R.id.finish_text)
    TextView finishText;
    @BindView(R.id.after_picture)
    RecyclerView afterPicture;
    @BindView(R.id.after_count)
    TextView afterCount;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.repaireImage1)
    ImageView repaireImage1;
    @BindView(R.id.repaireImage2)
    ImageView repaireImage2;
    @BindView(R.id.repaireAfter1)
    ImageView repaireAfter1;
    @BindView(R.id.repaireAfter2)
    ImageView repaireAfter2;

    /**
     * URLs returned by the upload call for the before-repair and after-repair slots; each stays
     * null until its upload succeeds, and all four go into the JSON map in doSubmit whether set or
     * not.
     */
    private String repaire1;
    private String repaire2;
    private String right1;
    private String right2;
    private String[] mRequestPerms;
    /**
     * Uploaded gallery URLs followed by one empty-string entry that the adapter shows as the add
     * slot; URLs are inserted at index 0 so the placeholder stays last, and size() - 1 is the
     * picture count.
     */
    private List<String> mPicturePathList;
    private AddEvaluationPictureAdapter mPictureAdapter;
    private String serviceId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The id arrives under the key "orderId" and is sent as the service id in doSubmit; a
        // missing key leaves it null.
        serviceId = bundle.getString("orderId");
    }


    /**
     * 1：批量上传损坏配件图片
     * 2：维修前图片1
     * 3：维修前图片2
     * 4：维修后图片1
     * 5：维修后图片2
     */
    private Integer selectItem = 0;


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.finish_feedback);
        mRequestPerms = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // selectItem is still 0 here, so onPermissionsSuccess opens no picker; this request only
        // asks for the permissions up front.
        EasyPermissions.requestPermissions(this, getString(R.string.apply_permission), 10001, mRequestPerms);

        mPicturePathList = new ArrayList<>();
        // The list starts with only the add placeholder, meaning zero pictures.
        mPicturePathList.add("");
        mPictureAdapter = new AddEvaluationPictureAdapter(mPicturePathList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        afterPicture.setLayoutManager(layoutManager);
        int space = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        afterPicture.addItemDecoration(new SpaceItemDecoration(space, 0, space, 0, true));
        afterPicture.setAdapter(mPictureAdapter);
        // Any item tap marks the gallery as the target and asks for permissions again; the picker
        // opens from onPermissionsSuccess once they are granted.
        mPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                selectItem = 1;
                EasyPermissions.requestPermissions(SRepaireFeedBackActivity.this, getString(R.string.apply_permission), 10001, mRequestPerms);
            }
        });

        mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {
                // Removing the last entry would also drop the placeholder, so it is restored when
                // the list becomes empty.
                mPicturePathList.remove(position);
                if (mPicturePathList.size() == 0) {
                    mPicturePathList.add("");
                }
                mPictureAdapter.notifyDataSetChanged();
                // Shows uploaded pictures against the limit, e.g. two URLs plus the placeholder is
                // size 3 and shows "2/4".
                afterCount.setText(mPicturePathList.size() - 1 + "/4");
            }
        });
    }

    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        if (selectItem == 1) {
            // The pick limit is the free slots, 4 minus the pictures already held (size - 1); with
            // one URL uploaded, size is 2 and the picker allows 3.
            PictureSelectorUtil.openAluamOne(mContext, 20006, 4 - mPicturePathList.size() + 1);
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_feedback_repaire;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, leaving selectItem and all slots untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> mSelectList;
        // 结果回调
        if (requestCode == 20006) {

            // The gallery result is used only while selectItem is 1, that is when the picker was
            // opened from the gallery.
            if (selectItem == 1) {
                mSelectList = PictureSelectorUtil.getPaths(data);
                // When four paths come back, the list is reset to the lone placeholder so the four
                // new uploads fill it.
                if (mSelectList.size() == 4) {
                    mPicturePathList.clear();
                    mPicturePathList.add("");
                }
                // Each path is uploaded on its own, so URLs enter the list in the order the
                // responses arrive.
                for (String path : mSelectList) {
                    updateFile(path);
                }
            }
        } else if (requestCode == 2001) {
            // Request codes 2001 to 2004 map to selectItem 2 to 5, which updateFile reads to pick
            // the slot; only the first returned path is used.
            selectItem = 2;
            mSelectList = PictureSelectorUtil.getPaths(data);
            if (mSelectList.size() > 0) {
                updateFile(mSelectList.get(0));
            }
        } else if (requestCode == 2002) {
            selectItem = 3;
            mSelectList = PictureSelectorUtil.getPaths(data);
            if (mSelectList.size() > 0) {
                updateFile(mSelectList.get(0));
            }
        } else if (requestCode == 2003) {
            selectItem = 4;
            mSelectList = PictureSelectorUtil.getPaths(data);
            if (mSelectList.size() > 0) {
                updateFile(mSelectList.get(0));
            }
        } else if (requestCode == 2004) {
            selectItem = 5;
            mSelectList = PictureSelectorUtil.getPaths(data);
            if (mSelectList.size() > 0) {
                updateFile(mSelectList.get(0));
            }
        }
    }

    /**
     * The four image views open a single-pick picker whose request code tells onActivityResult
     * which slot was chosen.
     */
    @OnClick({R.id.btn_submit, R.id.finish_select, R.id.repaireImage1, R.id.repaireImage2, R.id.repaireAfter1, R.id.repaireAfter2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.finish_select:
                showFinishType();
                break;
            case R.id.repaireImage1:
                PictureSelectorUtil.openAluamOne(mContext, 2001, 1);
                break;
            case R.id.repaireImage2:
                PictureSelectorUtil.openAluamOne(mContext, 2002, 1);
                break;
            case R.id.repaireAfter1:
                PictureSelectorUtil.openAluamOne(mContext, 2003, 1);
                break;
            case R.id.repaireAfter2:
                PictureSelectorUtil.openAluamOne(mContext, 2004, 1);
                break;
        }
    }

    /**
     * Created on first use and reused afterwards, so its callback is set only once.
     */
    private SelectDialog finishTypeDialog;

    private void showFinishType() {
        if (finishTypeDialog == null) {
            // The top choice writes "是" and the bottom choice writes "否" into finishText; doSubmit
            // sends "是" as 1 and anything else as 0, and cancel leaves the text unchanged.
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
        // The keyboard is hidden first because one of the edit fields may still have focus.
        KeyBoardUtils.hideSoftKeyboard(mContext);
        finishTypeDialog.show();
    }


    /**
     * Uploads one local file and stores the returned URL. The field it goes to depends on
     * selectItem when the request was sent, not when the response comes back.
     */
    private void updateFile(String picPath) {
        final int target = selectItem;
        showLoading();
        File file = new File(picPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Api.USER_API.uploadFile(body).enqueue(new CallBack<FileDto>() {

            @Override
            public void success(FileDto dto) {
                dismissLoading();
                // Gallery URLs go in at index 0 to keep the placeholder last, then the counter is
                // refreshed.
                if (target == 1) {
                    mPicturePathList.add(0, dto.getResult());
                    mPictureAdapter.notifyDataSetChanged();
                    afterCount.setText(mPicturePathList.size() - 1 + "/4");
                } else if (target == 2) {//维修前1
                    repaire1 = dto.getResult();
                    // The slot shows the local file, while the field keeps the remote URL for
                    // submission.
                    GlideUtil.loadPicture(picPath, repaireImage1);
                } else if (target == 3) {//维修前2
                    repaire2 = dto.getResult();
                    GlideUtil.loadPicture(picPath, repaireImage2);
                } else if (target == 4) {//维修后1
                    right1 = dto.getResult();
                    GlideUtil.loadPicture(picPath, repaireAfter1);
                } else if (target == 5) {//维修后2
                    right2 = dto.getResult();
                    GlideUtil.loadPicture(picPath, repaireAfter2);
                }
            }

            @Override
            public void fail(int code, String message) {
                // On failure nothing is stored, so the slot or gallery stays as it was.
                dismissLoading();
                showToast(message);
            }
        });
    }

    /**
     * 提交维修反馈
     */

    private void doSubmit() {

        // Checks run in this order and stop at the first failure: price, completion choice, repair
        // method, then at least one gallery picture.
        String service_price = servicePrice.getText().toString();
        if (StringUtil.isEmpty(service_price)) {
            showToast("请输入服务金额");
            return;
        }
        String isFinish = finishText.getText().toString();
        if (StringUtil.isEmpty(isFinish)) {
            showToast("请选择是否已完成");
            return;
        }

        String mantainWay = repaireContent.getText().toString();
        if (StringUtil.isEmpty(mantainWay)) {
            showToast("请输入维修方式");
            return;
        }

        // Size 1 means only the placeholder is left, so no picture has been uploaded.
        if (mPicturePathList.size() <= 1) {
            showToast("请至少上传一张损坏配件图片");
            return;
        }
        // The four single-slot URLs are sent as one JSON object keyed by slot name; a slot never
        // uploaded keeps a null value.
        Map<String, String> maps = new HashMap<>();
        maps.put("repaire1", repaire1);
        maps.put("repaire2", repaire2);
        maps.put("right1", right1);
        maps.put("right2", right2);

        showLoading();
        // subList drops the trailing placeholder so only URLs are sent; e.g. [u2, u1, ""] is sent
        // as [u2, u1].
        Api.SERVICE.finishBack(
                "",
                serviceId,
                "是".equals(isFinish) ? 1 : 0,
                service_price,
                mantainWay,
                JsonUtil.toJson(maps),
                JsonUtil.toJson(mPicturePathList.subList(0, mPicturePathList.size() - 1)),
                remark.getText().toString(),
                null,
                null, null, null, null, null
        ).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void fail(int code, String message) {
                showToast(message);
                dismissLoading();
            }

            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                SOrderListItemFragment.isUpdate = true;
                showToast(R.string.update_success);
                finish();
            }
        });
    }

}
