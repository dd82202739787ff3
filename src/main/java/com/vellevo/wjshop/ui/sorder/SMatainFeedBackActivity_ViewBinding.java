/*
 * Binds the activity's annotated fields and its click handler to views found in a given view tree,
 * and reverses the binding on unbind. The constructor must run before the fields are used. unbind
 * clears everything and may run only once.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SMatainFeedBackActivity_ViewBinding implements Unbinder {
  private SMatainFeedBackActivity target;

  private View finishSelectView;
  private View btnSubmitView;

  public SMatainFeedBackActivity_ViewBinding(SMatainFeedBackActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SMatainFeedBackActivity_ViewBinding(final SMatainFeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type, and the quoted text names the
    // field in the error.
    target.baoyangContent = Utils.findRequiredViewAsType(source, R.id.baoyang_content, "field 'baoyangContent'", EditText.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", EditText.class);
    target.finishText = Utils.findRequiredViewAsType(source, R.id.finish_text, "field 'finishText'", TextView.class);
    target.afterPicture = Utils.findRequiredViewAsType(source, R.id.after_picture, "field 'afterPicture'", RecyclerView.class);
    target.afterCount = Utils.findRequiredViewAsType(source, R.id.after_count, "field 'afterCount'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    View view;
    // Both clickable views call the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.finish_select, "method 'onClick'");
    finishSelectView = view;
    // The debouncing listener drops a click that follows another too closely, which keeps the
    // submit button from sending twice on one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SMatainFeedBackActivity target = this.target;
    // A second call finds target already null and throws, so unbind must not be repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baoyangContent = null;
    target.servicePrice = null;
    target.finishText = null;
    target.afterPicture = null;
    target.afterCount = null;
    target.remark = null;

    // The click listeners are removed so the views stop holding references to the activity after
    // unbinding.
    finishSelectView.setOnClickListener(null);
    finishSelectView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
