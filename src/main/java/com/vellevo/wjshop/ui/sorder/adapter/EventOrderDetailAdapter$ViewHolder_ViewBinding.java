/*
 * Binds an EventOrderDetailAdapter.ViewHolder to its row layout. The constructor finds eight
 * views: a title, a label/value pair and its container, a copy section with its text and copy
 * button, and an image grid. It stores them in the holder, and unbind nulls them again.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class EventOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventOrderDetailAdapter.ViewHolder target;

  public EventOrderDetailAdapter$ViewHolder_ViewBinding(EventOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every row must contain all eight ids, even though a built row shows only one section,
    // because each lookup is required and fails if its view is absent.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.llCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", TextView.class);
    target.itemValue = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'itemValue'", TextView.class);
    target.tvOrderInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_information, "field 'tvOrderInformation'", TextView.class);
    target.tvCopyOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
    target.afterImage = Utils.findRequiredViewAsType(source, R.id.after_image, "field 'afterImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventOrderDetailAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here, as target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llItem = null;
    target.llCopy = null;
    target.itemLabel = null;
    target.itemValue = null;
    target.tvOrderInformation = null;
    target.tvCopyOrderNumber = null;
    target.afterImage = null;
  }
}
