/*
 * Fills the avatar, title and selection-mark fields of a ChangeUserAdapter.ViewHolder with views
 * found by id in a row view, and clears them again on unbind. The constructor must run first, and
 * unbind may run only once.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.vellevo.wjshop.R;

public class ChangeUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeUserAdapter.ViewHolder target;

  /**
   * Each lookup throws if source lacks the id or the view is not of the requested class, so the
   * row layout must hold all three.
   */
  public ChangeUserAdapter$ViewHolder_ViewBinding(ChangeUserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeUserAdapter.ViewHolder target = this.target;
    // Nulling this.target before the fields makes a second unbind call fail here instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvTitle = null;
    target.select = null;
  }
}
