/*
 * Looks up the title, countdown text and member grid in the dialog's window and assigns them to
 * its fields. It then hooks the picture and confirm views to the dialog's single onViewClicked,
 * passing along the tapped view so the handler can switch on its id. unbind reverses all of this.
 */
package com.vellevo.wjshop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.TimeTextView;
import com.vellevo.wjshop.R;

public class GroupDialog_ViewBinding implements Unbinder {
  private GroupDialog target;

  private View ivPictureView;

  private View btnConfirmView;

  public GroupDialog_ViewBinding(GroupDialog target) {
    // Uses the decor view, so the dialog's content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GroupDialog_ViewBinding(final GroupDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TimeTextView.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'onViewClicked'");
    ivPictureView = view;
    // Each listener filters out repeat clicks that come in quick succession before calling the
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked branches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDialog target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTip = null;
    target.rvUsers = null;

    // Both listeners are removed so that neither view keeps the dialog reachable after unbind.
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
