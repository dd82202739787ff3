/*
 * Binds the seven view fields of CheckLogisticsActivity to views found by id in a source view,
 * which is the window's decor view by default. Utils.findRequiredViewAsType looks up each id and
 * casts it to the field's type; the quoted field name is used in its failure message. unbind nulls
 * the stored target first, so a second call throws IllegalStateException, and then nulls every
 * bound field.
 */
package com.vellevo.wjshop.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class CheckLogisticsActivity_ViewBinding implements Unbinder {
  private CheckLogisticsActivity target;

  public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target, View source) {
    this.target = target;

    target.mRvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'mRvLogistics'", RecyclerView.class);
    target.mSvRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mSvRoot'", NestedScrollView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    target.mLlReceivedRoot = Utils.findRequiredViewAsType(source, R.id.ll_received_root, "field 'mLlReceivedRoot'", LinearLayout.class);
    target.mLlNoLogisticsInformation = Utils.findRequiredViewAsType(source, R.id.ll_no_logistics_information, "field 'mLlNoLogisticsInformation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLogistics = null;
    target.mSvRoot = null;
    target.mIvStatus = null;
    target.tvExpressName = null;
    target.tvExpressNumber = null;
    target.mLlReceivedRoot = null;
    target.mLlNoLogisticsInformation = null;
  }
}
