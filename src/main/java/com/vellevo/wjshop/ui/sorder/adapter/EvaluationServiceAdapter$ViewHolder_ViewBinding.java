/*
 * Binds an EvaluationServiceAdapter.ViewHolder to its row layout. The constructor looks up six
 * views by id: the avatar image, the name, the time, the content text, the picture grid and the
 * rating bar. It assigns each one to the holder field of the same name, and unbind sets them all
 * back to null.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;
import com.willy.ratingbar.ScaleRatingBar;

public class EvaluationServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationServiceAdapter.ViewHolder target;

  public EvaluationServiceAdapter$ViewHolder_ViewBinding(EvaluationServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once, with an error naming the field, if the id is missing from the row
    // or the view has another type. The layout and the holder must therefore stay in step.
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", ScaleRatingBar.class);
  }

  @Override
  public void unbind() {
    EvaluationServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rvPicture = null;
    target.ratingbar = null;
  }
}
