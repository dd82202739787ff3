/*
 * Binds QuestionStatusActivity's result text and retry button from the layout and forwards retry
 * clicks to the activity's package-private OnClick. unbind clears both fields and the listener,
 * and throws if it is called twice.
 */
package com.vellevo.wjshop.ui.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class QuestionStatusActivity_ViewBinding implements Unbinder {
  private QuestionStatusActivity target;

  private View view7f0900d5;

  public QuestionStatusActivity_ViewBinding(QuestionStatusActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionStatusActivity_ViewBinding(final QuestionStatusActivity target, View source) {
    this.target = target;

    View view;
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    // Throws if btn_react is absent from the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.btn_react, "field 'btnReact' and method 'OnClick'");
    target.btnReact = Utils.castView(view, R.id.btn_react, "field 'btnReact'", BGButton.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.result = null;
    target.btnReact = null;

    // Removing the listener drops its reference to the activity.
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
