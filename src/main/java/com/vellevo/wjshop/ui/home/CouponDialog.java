/*
 * Bottom-anchored, full-width dialog that lists coupons in a RecyclerView. The constructor
 * inflates and binds the layout, styles the window, and then wires the adapter to the
 * couponListDtos list. loadData later appends to that same list and refreshes the adapter. The
 * finish button only dismisses the dialog.
 */
package com.vellevo.wjshop.ui.home;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.coupon.dto.CouponListDto;
import com.vellevo.wjshop.ui.home.adapter.CouponListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends Dialog {

    @BindView(R.id.btn_finish)
    BGButton btnFinish;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private final LayoutInflater inflater;
    private Context context;
    private String goodsId;
    /**
     * Shared by reference with couponListAdapter, so it must be changed in place and never
     * reassigned for the adapter to see the changes.
     */
    List<CouponListDto> couponListDtos = new ArrayList<>();
    private CouponListAdapter couponListAdapter;

    public CouponDialog(Context context, String goodsId) {
        super(context, R.style.base_dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        setContentView(inflater.inflate(R.layout.dialog_link_coupon, null));
        // Binding must follow setContentView so the annotated views can be found; rvMain and
        // btnFinish are used just below.
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);  // 添加动画
        DisplayMetrics metrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width becomes the full display width in pixels, for example 1080 on a screen 1080
        // pixels wide. The height already present in the window attributes is kept.
        dialogWindow.setLayout(metrics.widthPixels, dialogWindow.getAttributes().height);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

        this.goodsId = goodsId;

        couponListAdapter = new CouponListAdapter(couponListDtos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvMain.setLayoutManager(linearLayoutManager);
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(couponListAdapter);

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Appends rather than replaces: passing the same list twice shows each coupon twice. An empty
     * list still triggers a full adapter refresh.
     */
    public void loadData(List<CouponListDto> list) {
        couponListDtos.addAll(list);
        couponListAdapter.notifyDataSetChanged();
    }

}
