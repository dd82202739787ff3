/*
 * Binds click handling for STiketSpashActivity: the three menu buttons are looked up by id, and
 * each tap goes to the activity's onClick. unbind detaches those listeners again. No view is
 * stored in an activity field, so only the views holding listeners are kept here.
 */
package com.vellevo.wjshop.ui.sorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class STiketSpashActivity_ViewBinding implements Unbinder {
  private STiketSpashActivity target;

  private View baoyangClick;

  private View repaireClick;

  private View installClick;

  /**
   * Uses the window's decor view as root, so the layout must already be set.
   */
  public STiketSpashActivity_ViewBinding(STiketSpashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public STiketSpashActivity_ViewBinding(final STiketSpashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.baoyang, "method 'onClick'");
    baoyangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repaire, "method 'onClick'");
    repaireClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.install, "method 'onClick'");
    installClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing the listeners stops the buttons from holding the activity.
    baoyangClick.setOnClickListener(null);
    baoyangClick = null;
    repaireClick.setOnClickListener(null);
    repaireClick = null;
    installClick.setOnClickListener(null);
    installClick = null;
  }
}
