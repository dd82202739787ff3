/*
 * Assigns the picture and video-marker image views of one evaluation picture row to
 * CheckEvaluationPictureAdapter.ViewHolder, and sets them back to null on unbind.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class CheckEvaluationPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckEvaluationPictureAdapter.ViewHolder target;

  public CheckEvaluationPictureAdapter$ViewHolder_ViewBinding(CheckEvaluationPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    // The marker is found by the id vedio, so renaming that id in the layout also needs a change
    // here.
    target.mIvVedio = Utils.findRequiredViewAsType(source, R.id.vedio, "field 'mIvVedio'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckEvaluationPictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means a repeated unbind throws instead of running twice.
    this.target = null;

    target.mIvPicture = null;
    target.mIvVedio = null;
  }
}
