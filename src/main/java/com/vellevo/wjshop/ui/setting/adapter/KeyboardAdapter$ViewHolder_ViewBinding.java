/*
 * Fills a keypad holder's four view fields from its item view and nulls them on unbind; each
 * lookup throws if its id is absent or has the wrong type, and a second unbind throws.
 */
package com.vellevo.wjshop.ui.setting.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class KeyboardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeyboardAdapter.ViewHolder target;

  /**
   * ButterKnife.bind in the holder's constructor reaches this, with the item view as the source.
   */
  public KeyboardAdapter$ViewHolder_ViewBinding(KeyboardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mFlMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mFlMain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    KeyboardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;
    target.mIvDel = null;
    target.mIvClose = null;
    target.mFlMain = null;
  }
}
