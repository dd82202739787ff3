/*
 * Connects the male, female and cancel views of a SelectSexDialog to its onViewClicked, wrapping
 * each in a debouncing listener so rapid repeat taps are filtered, and detaches them again in
 * unbind.
 */
package com.vellevo.wjshop.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class SelectSexDialog_ViewBinding implements Unbinder {
  private SelectSexDialog target;

  /**
   * The three view fields exist only so unbind can reach each view and clear its listener.
   */
  private View view2131297427;

  private View view2131297436;

  private View view2131297565;

  public SelectSexDialog_ViewBinding(SelectSexDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous listener captures it, and those listeners
   * keep the dialog reachable until unbind removes them.
   */
  public SelectSexDialog_ViewBinding(final SelectSexDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_male, "method 'onViewClicked'");
    view2131297427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "method 'onViewClicked'");
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind is one-shot: a second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297427.setOnClickListener(null);
    view2131297427 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
  }
}
