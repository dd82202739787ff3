/*
 * Assigns the date, time, top connector and content views of one logistics row to
 * CheckLogisticsAdapter.ViewHolder, and sets them back to null on unbind.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class CheckLogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckLogisticsAdapter.ViewHolder target;

  public CheckLogisticsAdapter$ViewHolder_ViewBinding(CheckLogisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // mViewTop is declared as a plain View, so it is fetched without a type check.
    target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckLogisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields, so a second unbind fails the null check.
    this.target = null;

    target.mTvDate = null;
    target.mTvTime = null;
    target.mViewTop = null;
    target.mTvContent = null;
  }
}
