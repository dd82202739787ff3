/*
 * Screen where a user fills in an order number, name, phone, reason, amount and description, adds
 * two rows of pictures, and submits them as an expense claim. init builds two horizontal picture
 * rows, and each starts with one empty-string placeholder as its last entry. Tapping a row records
 * which row it was in selectItem, asks for camera and storage permissions, and once they are
 * granted opens the album picker with request code 20006. onActivityResult puts the returned paths
 * in front of the placeholder of that row. The right title button runs doApply, which checks every
 * field before sending one request.
 */
package com.vellevo.wjshop.ui.balance;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.library.utils.StringUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectCouponDialog;
import com.vellevo.wjshop.dialog.adapter.SelectCouponAdapter;
import com.vellevo.wjshop.ui.cart.dto.CouponSettle;
import com.vellevo.wjshop.ui.order.adapter.AddEvaluationPictureAdapter;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 申请报销页面
 */
public class ApplyExpendedActivity extends BaseActivity {
    @BindView(R.id.order_sn)
    EditText orderSn;//订单号
    @BindView(R.id.et_name)
    EditText etName;//姓名
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_amount)
    EditText tvAmount;//金额
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.id_picture)
    RecyclerView idPicture;//图片凭证
    @BindView(R.id.ticket_picture)
    RecyclerView ticketPicture;//图片凭证
    private SelectCouponDialog selectCouponDialog;
    /**
     * One permission set is shared by both picture rows.
     */
    private String[] mRequestPerms;
    private List<String> mPicturePathList;
    private AddEvaluationPictureAdapter mPictureAdapter;
    /**
     * 0 until a row is tapped, 1 for the first picture row, 2 for the second. It carries the
     * choice across the permission callback and the picker result, since both only see request
     * codes.
     */
    private Integer selectItem = 0;

    private List<String> tPicturePathList;
    private AddEvaluationPictureAdapter tPictureAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_ticket;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.apply_exchange));
        mTvRight.setText(R.string.submit);
        //请求权限
        mRequestPerms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Holds picked paths followed by one "" placeholder. The list is changed in place below
        // and then redrawn with notifyDataSetChanged.
        mPicturePathList = new ArrayList<>();
        mPicturePathList.add("");
        mPictureAdapter = new AddEvaluationPictureAdapter(mPicturePathList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        idPicture.setLayoutManager(layoutManager);
        // One spacing value is used on both sides of the items in both rows.
        int space = getResources().getDimensionPixelOffset(R.dimen.px30dp);
        idPicture.addItemDecoration(new SpaceItemDecoration(space, 0, space, 0, true));
        idPicture.setAdapter(mPictureAdapter);

        // The second row works like the first, but its picker cap is 5 instead of 2 (see
        // onPermissionsSuccess).
        tPicturePathList = new ArrayList<>();
        tPicturePathList.add("");
        tPictureAdapter = new AddEvaluationPictureAdapter(tPicturePathList);
        LinearLayoutManager tLayoutManager = new LinearLayoutManager(mContext);
        tLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ticketPicture.setLayoutManager(tLayoutManager);
        ticketPicture.addItemDecoration(new SpaceItemDecoration(space, 0, space, 0, true));
        ticketPicture.setAdapter(tPictureAdapter);
        bindListener();

    }

    private void bindListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doApply();
            }
        });

        mPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                selectItem = 1;
                // Both rows use request code 10001, so onPermissionsSuccess needs selectItem to
                // know which row asked.
                EasyPermissions.requestPermissions(ApplyExpendedActivity.this, getString(R.string.apply_permission), 10001, mRequestPerms);
            }
        });
        mPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {
                // If the last entry is removed, a fresh placeholder is added so the list never
                // goes empty and doApply can leave out its last entry.
                mPicturePathList.remove(position);
                if (mPicturePathList.size() == 0) {
                    mPicturePathList.add("");
                }
                mPictureAdapter.notifyDataSetChanged();
            }
        });

        tPictureAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                selectItem = 2;
                EasyPermissions.requestPermissions(ApplyExpendedActivity.this, getString(R.string.apply_permission), 10001, mRequestPerms);
            }
        });
        tPictureAdapter.setCallBack(new AddEvaluationPictureAdapter.CallBack() {
            @Override
            public void onClickDel(int position) {
                // Same removal rule as the first row: the list is refilled with a placeholder if
                // it empties.
                tPicturePathList.remove(position);
                if (tPicturePathList.size() == 0) {
                    tPicturePathList.add("");
                }
                tPictureAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both lists unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 20006) {
            if (selectItem == 1) {
                List<String> paths = PictureSelectorUtil.getPaths(data);
                // The first row's picker limit is 2 - size + 1, which is 2 only when the list
                // holds just the placeholder. So 2 returned paths means the row was empty: it is
                // reset to [""] and the paths go in front, giving [p1, p2, ""].
                if (paths.size() == 2) {
                    mPicturePathList.clear();
                    mPicturePathList.add("");
                }
                // Inserting at index 0 keeps the placeholder last. For example, [a, ""] plus [b]
                // becomes [b, a, ""], which is what doApply relies on when it drops the last
                // entry.
                mPicturePathList.addAll(0, paths);
                mPictureAdapter.notifyDataSetChanged();
            } else if (selectItem == 2) {
                List<String> paths = PictureSelectorUtil.getPaths(data);
                // Same as the first row with a cap of 5: five returned paths means the row held
                // only the placeholder.
                if (paths.size() == 5) {
                    tPicturePathList.clear();
                    tPicturePathList.add("");
                }
                tPicturePathList.addAll(0, paths);
                tPictureAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * EasyPermissions calls this annotated method once every permission in mRequestPerms has been
     * granted for code 10001.
     */
    @AfterPermissionGranted(10001)
    public void onPermissionsSuccess() {
        if (selectItem == 1) {
            // Pictures still allowed = cap - (size - 1), since size counts the placeholder. With
            // one picture in the first row, size 2 gives 2 - 2 + 1 = 1. With four in the second
            // row, 5 - 5 + 1 = 1.
            PictureSelectorUtil.openAluamOne(mContext,
                    20006, 2 - mPicturePathList.size() + 1);
        } else if (selectItem == 2) {
            PictureSelectorUtil.openAluamOne(mContext,
                    20006, 5 - tPicturePathList.size() + 1);
        }
    }

    /**
     * The reason dialog is built on the first tap with three fixed CouponSettle entries that carry
     * only names, and is reused after that. Picking one writes its name into tvReason and closes
     * the dialog.
     */
    @OnClick({R.id.ll_sex})
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_sex) {
            if (selectCouponDialog == null) {
                List<CouponSettle> dataList = new ArrayList<>();
                CouponSettle coupon = new CouponSettle();
                coupon.setCouponName("关税报销");
                dataList.add(coupon);
                CouponSettle coupon1 = new CouponSettle();
                coupon1.setCouponName("快递报销");
                dataList.add(coupon1);
                CouponSettle coupon2 = new CouponSettle();
                coupon2.setCouponName("其他");
                dataList.add(coupon2);
                selectCouponDialog = new SelectCouponDialog(mContext, dataList);
                selectCouponDialog.setCallBack(new SelectCouponAdapter.CallBack() {
                    @Override
                    public void onClickItem(CouponSettle coupon) {
                        tvReason.setText(coupon.getCouponName());
                        selectCouponDialog.dismiss();
                    }
                });
            }
            selectCouponDialog.show();
        }
    }

    private void doApply() {
        // Fields are checked in screen order. The first empty one shows its own hint as the toast
        // and stops, so no request is sent.
        String orderSnstr = orderSn.getText().toString();
        if (StringUtil.isEmpty(orderSnstr)) {
            showToast(orderSn.getHint().toString());
            return;
        }
        String name = etName.getText().toString();
        if (StringUtil.isEmpty(name)) {
            showToast(etName.getHint().toString());
            return;
        }
        String phone = etPhone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            showToast(etPhone.getHint().toString());
            return;
        }
        String reason = tvReason.getText().toString();
        if (StringUtil.isEmpty(reason)) {
            showToast(tvReason.getHint().toString());
            return;
        }
        String amount = tvAmount.getText().toString();
        if (StringUtil.isEmpty(amount)) {
            showToast(tvAmount.getHint().toString());
            return;
        }
        String content = etContent.getText().toString();
        if (StringUtil.isEmpty(content)) {
            showToast(etContent.getHint().toString());
            return;
        }

        // Every picked picture of each list is sent, joined with commas; the placeholder is always
        // last and is left out. With nothing picked, this is the empty string.
        String istr = StringUtil.join(mPicturePathList.subList(0, mPicturePathList.size() - 1));
        String tstr = StringUtil.join(tPicturePathList.subList(0, tPicturePathList.size() - 1));


        // On success a toast is shown and the screen closes. On failure it stays open with the
        // server message and keeps all input.
        showLoading();
        Api.USER_API.applyExpense(orderSnstr, name, phone, reason,
                amount, content, istr, tstr)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        dismissLoading();
                        showToast(R.string.update_success);
                        finishSimple();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dismissLoading();
                        showToast(errMsg);
                    }
                });
    }

}
