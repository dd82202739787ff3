/*
 * Fills the four TextView fields of a BalanceBillAdapter row holder from a row view and clears
 * them on unbind. Each lookup is required, so the row layout must hold tv_type, tv_time, tv_status
 * and tv_amount as TextViews, or construction fails. unbind may run only once: the target is
 * nulled first, and a second call throws IllegalStateException.
 */
package com.vellevo.wjshop.ui.balance.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class BalanceBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceBillAdapter.ViewHolder target;

  @UiThread
  public BalanceBillAdapter$ViewHolder_ViewBinding(BalanceBillAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceBillAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvAmount = null;
  }
}
