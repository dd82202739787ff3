/*
 * Connects a CodeAdapter.ViewHolder to its row's views. The constructor looks up the title text
 * and the delete icon and stores them in the holder's fields, and unbind clears those fields.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class CodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CodeAdapter.ViewHolder target;

  public CodeAdapter$ViewHolder_ViewBinding(CodeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    CodeAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDelete = null;
  }
}
