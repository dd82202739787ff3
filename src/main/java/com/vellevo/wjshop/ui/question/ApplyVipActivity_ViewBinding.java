/*
 * Connects ApplyVipActivity's five view fields to its layout and forwards clicks on three of them
 * (region, yes/no and next) to target.onClick. The one-argument constructor searches from the
 * window's decor view. The two-argument one looks up each id, assigns the field and, for clickable
 * views, keeps the view and installs a listener. unbind undoes all of this exactly once.
 */
package com.vellevo.wjshop.ui.question;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class ApplyVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value also marks that unbinding already happened, so a second
   * unbind throws.
   */
  private ApplyVipActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener later.
   */
  private View view7f09005b;

  private View view7f0901f5;

  private View view7f0900d0;

  public ApplyVipActivity_ViewBinding(ApplyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyVipActivity_ViewBinding(final ApplyVipActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException with the field
    // description, so layout mismatches show up as soon as binding runs.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea' and method 'onClick'");
    target.addressArea = Utils.castView(view, R.id.address_area, "field 'addressArea'", TextView.class);
    view7f09005b = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_money, "field 'isMoney' and method 'onClick'");
    target.isMoney = Utils.castView(view, R.id.is_money, "field 'isMoney'", TextView.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", BGButton.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvNumber = null;
    target.addressArea = null;
    target.isMoney = null;
    target.btnNext = null;

    // Clearing the listeners removes the views' references back to the activity through the
    // anonymous listeners.
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
