/*
 * Binds and releases the tip layout field of HistoryEvaluationActivity. The constructor looks the
 * field up by ID under the given root and fails if it is absent or of the wrong type. The
 * one-argument form uses the window's decor view as that root. unbind clears the field once and
 * throws if called again.
 */
package com.vellevo.wjshop.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.TipLayout;
import com.vellevo.wjshop.R;

public class HistoryEvaluationActivity_ViewBinding implements Unbinder {
  private HistoryEvaluationActivity target;

  public HistoryEvaluationActivity_ViewBinding(HistoryEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryEvaluationActivity_ViewBinding(HistoryEvaluationActivity target, View source) {
    this.target = target;

    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    HistoryEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipLayout = null;
  }
}
