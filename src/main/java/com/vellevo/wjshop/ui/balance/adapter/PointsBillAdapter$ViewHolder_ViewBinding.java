/*
 * Binds three TextViews of a PointsBillAdapter row holder (tv_type, tv_time and tv_amount) from
 * the row view and clears them on unbind. A missing or wrongly typed view makes construction fail.
 * unbind nulls the target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.vellevo.wjshop.ui.balance.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class PointsBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointsBillAdapter.ViewHolder target;

  @UiThread
  public PointsBillAdapter$ViewHolder_ViewBinding(PointsBillAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsBillAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvTime = null;
    target.mTvAmount = null;
  }
}
