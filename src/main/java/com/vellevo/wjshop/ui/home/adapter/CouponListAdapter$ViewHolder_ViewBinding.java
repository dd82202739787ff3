/*
 * Fills the coupon row holder's ten view fields from its item layout and clears them on unbind,
 * without wiring any clicks. Each lookup is required and type-checked. A row layout that lacks one
 * of these ids, or holds a different widget type under it, throws while the holder is being
 * created.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; unbind nulls it, so a repeated call is rejected.
     */
    private CouponListAdapter.ViewHolder target;

    public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLlRootLeft = Utils.findRequiredViewAsType(source, R.id.ll_root_left, "field 'mLlRootLeft'", LinearLayout.class);
        // Both buttons must be BGButton instances in the layout; a plain Button under these ids
        // fails the cast.
        target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'mBtnUse'", BGButton.class);
        target.mBtnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'mBtnGet'", BGButton.class);
        target.mFlRootRight = Utils.findRequiredViewAsType(source, R.id.fl_root_right, "field 'mFlRootRight'", FrameLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CouponListAdapter.ViewHolder target = this.target;
        // A second unbind throws IllegalStateException here because the first one already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the row's views from the holder.
        target.mTvUnit = null;
        target.mTvAmount = null;
        target.mTvTip = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mLlRootLeft = null;
        target.mBtnUse = null;
        target.mBtnGet = null;
        target.mFlRootRight = null;
        target.llItem = null;
    }
}
