/*
 * Collects an applicant's phone, verification code, service number, name, ID card number, address,
 * ID card front and back photos and certificate pictures, then submits them with the levelId taken
 * from the bundle. Taps on the front, back or certificate slots set type and request permissions.
 * Once permission is granted, onPermissionsSuccess opens the picture selector, and
 * onActivityResult hands each chosen path to updateFile. updateFile stores the returned value in
 * front, back or the picture adapter according to type. doApply checks the required fields and, on
 * success, closes this screen and opens QuestionMainActivity with the same levelId.
 */
package com.vellevo.wjshop.ui.question;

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
import com.library.utils.CheckUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.library.widget.CodeView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.order.adapter.AddEvaluationPictureAdapter;
import com.vellevo.wjshop.ui.user.dto.FileDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class QuestionApplyActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView backView;
    @BindView(R.id.front)
    ImageView frontView;
    @BindView(R.id.apply_phone)
    EditText applyPhone;
    @BindView(R.id.service_number)
    EditText serviceNumber;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.card_id)
    EditText cardId;
    @BindView(R.id.location_address)
    EditText locationAddress;
    @BindView(R.id.rv_picture)
    RecyclerView mRvPicture;
    @BindView(R.id.cv_code)
    CodeView cvCode;
    @BindView(R.id.cert_label)
    TextView certLabel;


    /**
     * Its data holds the empty-string entry added in init ahead of uploaded values, and the label
     * counts pictures as data size minus one.
     */
    private AddEvaluationPictureAdapter mPictureAdapter;

    // Upload target: 1 = ID card front, 2 = ID card back, 3 = certificate pictures
    private Integer type = 1;

    /**
     * Server values returned by the front and back uploads; doApply refuses to submit while either
     * is empty.
     */
    String front;
    String back;
    /**
     * Read from the incoming bundle and passed on to applyInstaller and then to
     * QuestionMainActivity.
     */
    String levelId;


    @Override
    protected void onGetBundle(Bundle bundle) {
        levelId = bundle.getString("levelId");
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_question_apply;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitle(R.string.verify);

        List<String> mPicturePathList = new ArrayList<>();
        mPictureAdapter = new AddEvaluationPictureAdapter(mPicturePathList);
        // Seeds the list with one empty entry; the label code subtracts one from the data size to
        // leave it out, so with only this entry the count shown is 0.
        mPicturePathList.add("");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvPicture.setLayoutManager(layoutManager);
        // Pixel size of the px30dp dimension, passed to SpaceItemDecoration as the spacing between
        // thumbnails.
        int dp15 = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        mRvPicture.addItemDecoration(new SpaceItemDecoration(dp15, 0, dp15, 0, true));
        mRvPicture.setAdapter(mPictureAdapter);

        mPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Sets type to 3 before asking for permissions, because onPermissionsSuccess and
                // updateFile both branch on it.
                type = 3;
                EasyPermissions.requestPermissions(QuestionApplyActivity.this, "申请获取相关权限", 10001, mRequestPerms);

            }
        });

        mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {

                mPicturePathList.remove(position);
                // If the removal empties the list, the empty entry is put back so the list is not
                // left empty; the label then shows size minus one, e.g. 2 entries left give a
                // count of 1.
                if (mPicturePathList.size() == 0) {
                    mPicturePathList.add("");
                }
                mPictureAdapter.notifyDataSetChanged();
                certLabel.setText(String.format(getString(R.string.special_image), mPictureAdapter.getData().size() - 1));


            }
        });

        certLabel.setText(String.format(getString(R.string.special_image), 0));

    }

    @OnClick({
            R.id.back,
            R.id.front,
            R.id.cv_code,
            R.id.btn_next
    })
    void onClick(View v) {
        // Front and back differ only in the type they set, and both use request code 10001, so
        // either grant lands in onPermissionsSuccess.
        switch (v.getId()) {
            case R.id.back:

                type = 2;
                EasyPermissions.requestPermissions(QuestionApplyActivity.this, getString(R.string.apply_permission), 10001, mRequestPerms);
                break;
            case R.id.btn_next:
                doApply();
                break;
            case R.id.cv_code:

                // A code is requested only for a phone that CheckUtil accepts; otherwise a toast
                // is shown and nothing is sent.
                if (CheckUtil.checkPhone(applyPhone.getText().toString())) {
                    sencPhoneCode(applyPhone.getText().toString());
                } else {
                    showToast(getString(R.string.please_enter_the_correct_phone_number));
                }

                break;
            case R.id.front:

                type = 1;
                EasyPermissions.requestPermissions(QuestionApplyActivity.this, getString(R.string.apply_permission), 10001, mRequestPerms);
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // 20006 matches the code passed to openAluamOne. A multi-pick result uploads each path
            // separately with the same type, and each upload has its own loading call and
            // callback. 200061 handles a single camera capture.
            if (requestCode == 20006) {
                List<String> path = PictureSelectorUtil.getPaths(data);
                for (String s : path) {
                    updateFile(s);
                }
            } else if (requestCode == 200061) {
                updateFile(PictureSelectorUtil.getCamera(data));
            }
        }
    }


    /**
     * Uploads one file as a multipart part named "file". type is read when the upload starts,
     * not when it finishes.
     */
    private void updateFile(String path) {
        showLoading();
        final File file = new File(path);
        // Captures type now, so a later tap on another slot does not redirect this result; e.g.
        // tap front (1), then back (2) while the upload runs, and the result still fills front.
        final int side = type;
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Api.USER_API.uploadFile(part).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto result) {
                dismissLoading();
                if (side == 1) {
                    front = result.getResult();
                    GlideUtil.loadPicture(front, frontView);
                } else if (side == 2) {
                    back = result.getResult();
                    GlideUtil.loadPicture(back, backView);
                } else {
                    mPictureAdapter.getData().add(result.getResult());
                    mPictureAdapter.notifyDataSetChanged();
                    certLabel.setText(String.format(getString(R.string.special_image), mPictureAdapter.getData().size() - 1));

                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }


    private void sencPhoneCode(String phone) {
        Api.AUTH_API.getCode(phone, 6).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                // cvCode.start runs only after the server accepts the request, so a failed send
                // leaves the code view unstarted.
                cvCode.start();
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private void doApply() {
        // Requires phone, ID card number, address and both ID card uploads, stopping with a toast
        // at the first one missing; code, service number, name and certificate pictures are sent
        // without checks here.
        if (CheckUtil.isNull(applyPhone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }

        if (CheckUtil.isNull(cardId.getText().toString())) {
            showToast("请输入身份证号");
            return;
        }

        if (CheckUtil.isNull(locationAddress.getText().toString())) {
            showToast("请输入现住址");
            return;
        }


        if (CheckUtil.isNull(front) || CheckUtil.isNull(back)) {
            showToast("请上传身份证");
            return;
        }

        showLoading();

        Api.USER_API.applyInstaller(applyPhone.getText().toString(), code.getText().toString(),
                serviceNumber.getText().toString(),
                name.getText().toString(),
                cardId.getText().toString(), front, back,
                mPictureAdapter.getDataString(), levelId, locationAddress.getText().toString())
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading();
                        showToast(R.string.update_success);
                        // finish runs before QuestionMainActivity is started, so going back from
                        // the next screen does not return to this form.
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("levelId", levelId);
                        startActivity(bundle, QuestionMainActivity.class);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });

    }


    /**
     * Camera and storage permissions, requested with code 10001 by every picture slot.
     */
    private String[] mRequestPerms = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        // Front and back allow one image. Otherwise the limit is 4 minus the data size, e.g. the
        // empty entry plus one picture (size 2) allows 2 more.
        if (type == 1 || type == 2) {
            PictureSelectorUtil.openAluamOne(mContext, 20006, 1);
        } else {
            PictureSelectorUtil.openAluamOne(mContext, 20006, 4 - mPictureAdapter.getData().size());
        }
    }


}
