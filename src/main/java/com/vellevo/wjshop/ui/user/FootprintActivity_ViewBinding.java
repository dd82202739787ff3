/*
 * Butter Knife binding for FootprintActivity. The constructor looks up the refresh layout, list,
 * bottom bar and select-all checkbox in the given root and writes them into the activity's
 * package-visible fields. It routes clicks on cb_all and btn_del to onViewClicked through
 * debouncing listeners and keeps those two views so unbind can detach their listeners. unbind
 * clears everything and may run only once.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;

public class FootprintActivity_ViewBinding implements Unbinder {
  private FootprintActivity target;

  private View cbAllView;

  private View btnDelView;

  public FootprintActivity_ViewBinding(FootprintActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; findRequired*
    // throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public FootprintActivity_ViewBinding(final FootprintActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ExpandableListView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    // Kept only so unbind can remove the listener from this view.
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked'");
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FootprintActivity target = this.target;
    // A second unbind fails right away, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.llBottom = null;
    target.cbAll = null;

    cbAllView.setOnClickListener(null);
    cbAllView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
