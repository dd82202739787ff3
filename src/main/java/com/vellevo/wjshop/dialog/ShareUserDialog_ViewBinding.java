/*
 * Binds ShareUserDialog's views from its window: it finds the five views, routes the three buttons
 * to onViewClicked through debouncing listeners, and undoes all of this in unbind().
 */
package com.vellevo.wjshop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.ImageViewScale;
import com.vellevo.wjshop.R;

public class ShareUserDialog_ViewBinding implements Unbinder {
  private ShareUserDialog target;

  private View viewBtnGener;

  private View viewBtnCancel;

  private View viewBtnShare;

  public ShareUserDialog_ViewBinding(ShareUserDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareUserDialog_ViewBinding(final ShareUserDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.prCode = Utils.findRequiredViewAsType(source, R.id.pr_code, "field 'prCode'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageViewScale.class);
    target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    // The button views are kept so that unbind() can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.btn_gener, "method 'onViewClicked'");
    viewBtnGener = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareUserDialog target = this.target;
    // unbind() works only once; target is cleared before the fields, so a second call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prCode = null;
    target.title = null;
    target.price = null;
    target.bannerImage = null;
    target.llQrcode = null;

    viewBtnGener.setOnClickListener(null);
    viewBtnGener = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
