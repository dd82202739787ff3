/*
 * Assigns the eight views of one posted-evaluation row, from the avatar and name to the picture
 * grid and rating bar, to EvaluationAdapter.ViewHolder. unbind sets all eight back to null.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;
import com.willy.ratingbar.ScaleRatingBar;

public class EvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationAdapter.ViewHolder target;

  public EvaluationAdapter$ViewHolder_ViewBinding(EvaluationAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws with the quoted field name when the id is absent from the row layout or the
    // view has another type. A layout change therefore fails when the row is bound, not later.
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    // ratingbar must be a ScaleRatingBar from the willy ratingbar library, not the platform
    // RatingBar.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", ScaleRatingBar.class);
  }

  @Override
  public void unbind() {
    EvaluationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields means a repeated unbind fails with the message
    // above.
    this.target = null;

    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rvPicture = null;
    target.tvSpec = null;
    target.tvReply = null;
    target.ratingbar = null;
  }
}
