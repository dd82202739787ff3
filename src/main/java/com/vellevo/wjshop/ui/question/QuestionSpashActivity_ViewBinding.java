/*
 * Wires the views and click handling of QuestionSpashActivity to its layout. The constructor looks
 * up each view under the given root and assigns it to the activity's field. It also sets a
 * listener on the three clickable views that forwards clicks to the activity's OnClick. unbind
 * reverses this by clearing the fields and listeners, and may be called only once.
 */
package com.vellevo.wjshop.ui.question;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class QuestionSpashActivity_ViewBinding implements Unbinder {
  private QuestionSpashActivity target;

  private View view7f090308;

  private View view7f0902bb;

  private View view7f0900e2;

  public QuestionSpashActivity_ViewBinding(QuestionSpashActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionSpashActivity_ViewBinding(final QuestionSpashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, putting the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'OnClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    // Kept so unbind can remove the listener after the activity field is cleared.
    view7f090308 = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", RelativeLayout.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_range, "field 'llRange' and method 'OnClick'");
    target.llRange = Utils.castView(view, R.id.ll_range, "field 'llRange'", RelativeLayout.class);
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.myLevel = Utils.findRequiredViewAsType(source, R.id.my_level, "field 'myLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'OnClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", BGButton.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionSpashActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.llLevel = null;
    target.level = null;
    target.llRange = null;
    target.myLevel = null;
    target.btnStart = null;

    view7f090308.setOnClickListener(null);
    view7f090308 = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
  }
}
