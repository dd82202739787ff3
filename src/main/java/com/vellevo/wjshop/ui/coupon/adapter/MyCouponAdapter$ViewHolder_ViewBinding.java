/*
 * Connects the twelve view fields of MyCouponAdapter.ViewHolder to widgets in the item_my_coupon
 * layout by id, and nulls them again on unbind. The holder's constructor calls ButterKnife.bind,
 * which finds this class and runs its constructor on the row view. unbind may run only once per
 * binding.
 */
package com.vellevo.wjshop.ui.coupon.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, and that is how a repeated unbind is caught.
   */
  private MyCouponAdapter.ViewHolder target;

  public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlRootLeft = Utils.findRequiredViewAsType(source, R.id.ll_root_left, "field 'mLlRootLeft'", LinearLayout.class);
    // The use button is looked up as the library's BGButton, so the widget with id btn_use must be
    // of that type or the cast check fails.
    target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'mBtnUse'", BGButton.class);
    target.mIvUsed = Utils.findRequiredViewAsType(source, R.id.iv_used, "field 'mIvUsed'", ImageView.class);
    target.mIvExpired = Utils.findRequiredViewAsType(source, R.id.iv_expired, "field 'mIvExpired'", ImageView.class);
    target.mFlRootRight = Utils.findRequiredViewAsType(source, R.id.fl_root_right, "field 'mFlRootRight'", FrameLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCouponAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnit = null;
    target.mTvAmount = null;
    target.mTvTip = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mLlRootLeft = null;
    target.mBtnUse = null;
    target.mIvUsed = null;
    target.mIvExpired = null;
    target.mFlRootRight = null;
    target.llItem = null;
    target.tvToast = null;
  }
}
