/*
 * Collects a maintenance completion report for one service order and posts it to the server.
 * Pictures are picked only after the camera and storage permissions are granted. Each picture is
 * uploaded on its own, and the string the server returns is stored in mPicturePathList ahead of a
 * trailing empty entry that the adapter shows as the add slot. The finish answer comes from a
 * two-button dialog. Submit checks the price, the finish answer and the content, then sends them
 * in one request with the pictures as JSON.
 */
package com.vellevo.wjshop.ui.sorder;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

public class SMatainFeedBackActivity extends BaseActivity {

    @BindView(R.id.baoyang_content)
    EditText baoyangContent;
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
    // 1 while picking pictures
    private Integer selectItem = 0;
    private SelectDialog finishTypeDialog;
    private String serviceId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The id arrives under the key "orderId" and is sent as the second argument of finishBack.
        serviceId = bundle.getString("orderId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback_maintain;
    }
    private String[] mRequestPerms;
    private AddEvaluationPictureAdapter mPictureAdapter;
    /**
     * Holds the upload results first and is kept ending with one empty string for the add slot, so
     * the counts and the submit sublist subtract one.
     */
    private List<String> mPicturePathList;
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.finish_feedback);


        mRequestPerms = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // At this point selectItem is still 0, so a grant reaches onPermissionsSuccess without
        // opening the picker.
        EasyPermissions.requestPermissions(this, getString(R.string.apply_permission),10001, mRequestPerms);

        mPicturePathList = new ArrayList<>();
        // Empty placeholder that renders the add-picture item; new uploads are inserted before it.
        mPicturePathList.add("");
        mPictureAdapter = new AddEvaluationPictureAdapter(mPicturePathList);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        afterPicture.setLayoutManager(manager);
        int size = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        SpaceItemDecoration giftItemDecoration = new SpaceItemDecoration(size, 0, size, 0, true);
        afterPicture.addItemDecoration(giftItemDecoration);
        afterPicture.setAdapter(mPictureAdapter);

        mPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Marks a picture pick in progress, so the permission callback opens the album and
                // the upload callbacks add their results.
                selectItem = 1;
                EasyPermissions.requestPermissions(SMatainFeedBackActivity.this, getString(R.string.apply_permission),10001, mRequestPerms);
            }
        });
        mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {
                mPicturePathList.remove(position);
                // Deleting the last entry leaves the list empty, so the placeholder is added back
                // and the add slot does not vanish.
                if (mPicturePathList.size() == 0) {
                    mPicturePathList.add("");
                }
                mPictureAdapter.notifyDataSetChanged();
                // Subtracts the placeholder, for example ["a","b",""] shows "2/4".
                afterCount.setText((mPicturePathList.size()-1)+"/4");
            }
        });
    }
    /***
     * 申请权限成功
     */
    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess(){
        // The album limit is the free slots. With two pictures plus the placeholder (size 3), 4 -
        // 3 + 1 allows 2 more.
        if(selectItem==1){
            //选择照片
            PictureSelectorUtil.openAluamOne(mContext,20006, 4 - mPicturePathList.size()+1);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early and leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 20006) {
            if(selectItem==1){
                List<String> paths = PictureSelectorUtil.getPaths(data);
                // When four paths come back, the list is reset to just the placeholder before the
                // uploads append to it.
                if(paths.size()==4){
                    mPicturePathList.clear();
                    mPicturePathList.add("");
                }
                // Each path starts its own upload, so results are inserted in the order the
                // responses arrive.
                for(String p:paths){
                    updateFile(p);
                }
            }
        }
    }

    @OnClick({R.id.finish_select, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_select:
                showFinishType();
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
        }
    }

    private void updateFile(String path) {
        showLoading();
        File file = new File(path);
        // Sends the file in a multipart part named "file".
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        Api.USER_API.uploadFile(photo).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto dto) {
                dismissLoading();
                if (selectItem == 1) {
                    // Inserting at index 0 keeps the placeholder last. For example, ["a",""]
                    // becomes ["b","a",""].
                    mPicturePathList.add(0,dto.getResult());
                    mPictureAdapter.notifyDataSetChanged();
                    afterCount.setText((mPicturePathList.size()-1)+"/4");
                }
            }

            @Override
            public void fail(int errorCode, String errorInfo) {
                dismissLoading();
                showToast(errorInfo);
            }
        });
    }

    /***
     * 是否完成
     */
    private void showFinishType() {
        // The dialog is built once and reused. Its buttons write "是" or "否" into finishText, which
        // doSubmit later reads.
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
        // Hides the keyboard so it does not cover the dialog.
        KeyBoardUtils.hideSoftKeyboard(mContext);
        finishTypeDialog.show();
    }

    private void doSubmit() {
        // The fields are checked in order: price, finish answer, content. The first empty one
        // shows a toast and stops the submit.
        String price = servicePrice.getText().toString();
        if (StringUtil.isEmpty(price)) {
            showToast("请输入服务金额");
            return;
        }
        String isFinish = finishText.getText().toString();
        if (StringUtil.isEmpty(isFinish)) {
            showToast("请选择是否已完成");
            return;
        }
        String finishway = baoyangContent.getText().toString();
        if (StringUtil.isEmpty(finishway)) {
            showToast("请输入保养方式");
            return;
        }
        Map<String, List<String>> map = new HashMap<>();
        // The sublist drops the trailing placeholder. For example, ["b","a",""] sends ["b","a"]
        // under "matainImage".
        map.put("matainImage", mPicturePathList.subList(0, mPicturePathList.size()-1));
        showLoading();
        // Only the exact text "是" maps to 1, and anything else sends 0.
        Api.SERVICE.finishBack("",serviceId,"是".equals(isFinish)?1:0,
                price,finishway,JsonUtil.toJson(map),null,
               remark.getText().toString(),null,null,null,
                null,null,null
        ).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                // Sets the static flag on SOrderListItemFragment before closing this screen.
                SOrderListItemFragment.isUpdate=true;
                showToast(R.string.update_success);
                finish();
            }

            @Override
            public void fail(int errorCode, String errorInfo) {
                // The screen stays open on failure, so the user can submit again.
                showToast(errorInfo);
                dismissLoading();
            }
        });
    }

}
