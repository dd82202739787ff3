/*
 * Looks up the feedback text box, its counter and the submit button in a root view, stores the
 * first two in the activity's fields, and sends submit clicks to the activity's onViewClicked;
 * unbind undoes all of this, and the binding cannot be used again afterwards.
 */
package com.vellevo.wjshop.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Binds the feedback text and its counter; submit goes to onViewClicked.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can detach the listener, which holds the activity through its captured
   * target.
   */
  private View viewBtnSubmit;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvCount = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
