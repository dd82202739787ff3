/*
 * Connects a MainActivity to its layout. It finds five tab views under the given root, stores only
 * the index tab in an activity field, and routes clicks on all five to onViewClicked, which tells
 * them apart by view id. unbind clears the field and the five listeners and works once. The
 * one-argument form uses the window's decor view, so the content view must be set first.
 */
package com.vellevo.wjshop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

/**
 * Hand-written in the style of the generated bindings: binds MainActivity's views and routes its clicks.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call fails instead of running again.
   */
  private MainActivity target;

  private View viewRbCart;

  private View viewRbHome;

  private View viewRbIndex;

  private View viewRbMine;

  private View viewRbNews;

  /**
   * Marked for the main thread because binding reads and changes views.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The index tab is both a field and a click target, so one lookup serves the cast into
    // mRbIndex and the listener.
    view = Utils.findRequiredView(source, R.id.rb_index, "field 'mRbIndex' and method 'onViewClicked'");
    target.mRbIndex = Utils.castView(view, R.id.rb_index, "field 'mRbIndex'", TextView.class);
    viewRbIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cart, home, mine and news tabs have no activity field; the binding keeps each view only
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rb_cart, "method 'onViewClicked'");
    viewRbCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_home, "method 'onViewClicked'");
    viewRbHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "method 'onViewClicked'");
    viewRbMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_news, "method 'onViewClicked'");
    viewRbNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbIndex = null;

    // Each listener stays on its view until this point; removing them stops clicks from reaching
    // the activity after unbind.
    viewRbCart.setOnClickListener(null);
    viewRbCart = null;
    viewRbHome.setOnClickListener(null);
    viewRbHome = null;
    viewRbIndex.setOnClickListener(null);
    viewRbIndex = null;
    viewRbMine.setOnClickListener(null);
    viewRbMine = null;
    viewRbNews.setOnClickListener(null);
    viewRbNews = null;
  }
}
