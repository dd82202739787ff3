/*
 * Finds the level and status TextViews and the confirm BGButton in the activity's view tree and
 * attaches a debouncing click listener; unbind undoes all of it.
 */
package com.vellevo.wjshop.ui.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

/**
 * Binds the level and status texts; the button goes to onViewClicked.
 */
public class QuestionMainActivity_ViewBinding implements Unbinder {
  private QuestionMainActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewBtnConfirm;

  public QuestionMainActivity_ViewBinding(QuestionMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionMainActivity_ViewBinding(final QuestionMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The view is looked up once as a plain View so it can be both cast to BGButton and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", BGButton.class);
    viewBtnConfirm = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLevel = null;
    target.mTvStatus = null;
    target.mBtnConfirm = null;

    // Removing the listener breaks the view's reference to the anonymous class, which holds the
    // activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
