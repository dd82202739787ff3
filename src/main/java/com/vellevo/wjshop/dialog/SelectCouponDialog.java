/*
 * Bottom sheet that lists settlement coupons with a single tick. The list passed in is kept by
 * reference and handed to SelectCouponAdapter with no item ticked. A tap re-ticks by the tapped
 * coupon's index and forwards the coupon to the caller's callback, and the sheet closes only
 * through the finish button.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevo.wjshop.R;
import com.vellevo.wjshop.dialog.adapter.SelectCouponAdapter;
import com.vellevo.wjshop.ui.cart.dto.CouponSettle;

import java.util.List;

/**
 * 底部单选列表（结算页的优惠券、报销申请的原因），点中的一项打勾并回调。
 */
public class SelectCouponDialog extends Dialog {

    private List<CouponSettle> mDatas;
    private SelectCouponAdapter mAdapter;
    private SelectCouponAdapter.CallBack mCallBack;

    public SelectCouponDialog(Context context, List<CouponSettle> datas) {
        super(context, R.style.base_dialog);
        mDatas = datas;
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_select_coupon, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Spans the full screen width while keeping the height from the window attributes.
        window.setLayout(metrics.widthPixels, window.getAttributes().height);
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));

        RecyclerView rvMain = findViewById(R.id.rv_main);
        // 开始时都不勾选
        mAdapter = new SelectCouponAdapter(mDatas, -1);
        mAdapter.setCallBack(new SelectCouponAdapter.CallBack() {
            @Override
            public void onClickItem(CouponSettle bean) {
                // indexOf matches with equals; a coupon not in mDatas gives -1, the same value the
                // adapter was built with for no tick.
                mAdapter.notifyDataSetChanged(mDatas.indexOf(bean));
                // The caller's callback is read at tap time, so it may be set after construction
                // and may be left unset.
                if (mCallBack != null) {
                    mCallBack.onClickItem(bean);
                }
            }
        });
        rvMain.setLayoutManager(new LinearLayoutManager(context));
        rvMain.setAdapter(mAdapter);
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCallBack(SelectCouponAdapter.CallBack callBack) {
        mCallBack = callBack;
    }
}
