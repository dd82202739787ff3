/*
 * Binds ShareConfirmDialog's bannerImage field and its two button clicks through ButterKnife, then
 * clears both the field and the listeners in unbind. After binding, bannerImage is non-null, which
 * ShareConfirmDialog.show relies on.
 */
package com.vellevo.wjshop.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class ShareConfirmDialog_ViewBinding implements Unbinder {
  private ShareConfirmDialog target;

  private View view2131296451;

  private View view2131296480;

  public ShareConfirmDialog_ViewBinding(ShareConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareConfirmDialog_ViewBinding(final ShareConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is an ImageView and throws, using the
    // quoted field name, when it is not.
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'bannerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_gener, "method 'onViewClicked'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first because this.target is nulled before the field on the
    // dialog is cleared.
    ShareConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImage = null;

    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
