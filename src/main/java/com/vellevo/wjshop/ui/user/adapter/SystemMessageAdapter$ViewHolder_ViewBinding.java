/*
 * Binds the views of one system-message row to the fields of a SystemMessageAdapter.ViewHolder,
 * and clears them again. The constructor finds each view by id inside the row view. unbind sets
 * the same fields back to null and may run only once for each binding.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SystemMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.ViewHolder target;

  public SystemMessageAdapter$ViewHolder_ViewBinding(SystemMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with that id, or if the view is not of the
    // given class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvSubTitlePicture = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_picture, "field 'mTvSubTitlePicture'", TextView.class);
    target.mLlPictureRoot = Utils.findRequiredViewAsType(source, R.id.ll_picture_root, "field 'mLlPictureRoot'", LinearLayout.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    // The dot is looked up with no type check, so the field holds a plain View.
    target.mViewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'mViewDot'");
  }

  @Override
  public void unbind() {
    SystemMessageAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target is set to null
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mIvPicture = null;
    target.mTvSubTitlePicture = null;
    target.mLlPictureRoot = null;
    target.mTvSubTitle = null;
    target.mViewDot = null;
  }
}
