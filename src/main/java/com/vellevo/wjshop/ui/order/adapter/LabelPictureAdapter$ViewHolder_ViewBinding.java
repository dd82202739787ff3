/*
 * Wires the three views of a LabelPictureAdapter row holder by finding each by id in the row view,
 * and clears them again in unbind, which can run only once after the constructor.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class LabelPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelPictureAdapter.ViewHolder target;

  public LabelPictureAdapter$ViewHolder_ViewBinding(LabelPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mIvVedio = Utils.findRequiredViewAsType(source, R.id.vedio, "field 'mIvVedio'", ImageView.class);
  }

  @Override
  public void unbind() {
    LabelPictureAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.mIvPicture = null;
    target.mIvVedio = null;
  }
}
