/*
 * Assigns the picture, delete and add views of one picture row to
 * AddEvaluationPictureAdapter.ViewHolder, and sets them back to null on unbind.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class AddEvaluationPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddEvaluationPictureAdapter.ViewHolder target;

  public AddEvaluationPictureAdapter$ViewHolder_ViewBinding(AddEvaluationPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the row layout or
    // the view has another type.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mRlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'mRlAdd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddEvaluationPictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call fail the check above instead of
    // running twice.
    this.target = null;

    target.mIvPicture = null;
    target.mIvDel = null;
    target.mRlAdd = null;
  }
}
