/*
 * Fills the dialog's web view and confirm button fields from views found under its window and
 * clears them again on unbind.
 */
package com.vellevo.wjshop.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class AgreeServiceDialog_ViewBinding implements Unbinder {
  private AgreeServiceDialog target;

  public AgreeServiceDialog_ViewBinding(AgreeServiceDialog target) {
    // Searches the dialog's decor view, so setContentView must already have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AgreeServiceDialog_ViewBinding(AgreeServiceDialog target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", BGButton.class);
  }

  @Override
  public void unbind() {
    AgreeServiceDialog target = this.target;
    // A second unbind throws, because the first one sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.btnConfirm = null;
  }
}
