/*
 * Butter Knife binding for InviteCodeActivity. The constructor assigns the two ImageView fields
 * from the given root and sends clicks on btn_save and btn_user to OnClick through debouncing
 * listeners. unbind nulls the fields, detaches both listeners and throws if it is called a second
 * time.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  private View btnSaveView;

  private View btnUserView;

  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Uses the window's decor view as the root, so this must run after the content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    target.codeImage = Utils.findRequiredViewAsType(source, R.id.code_image, "field 'codeImage'", ImageView.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'OnClick'");
    // Stored so unbind can later remove this button's listener.
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user, "method 'OnClick'");
    btnUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeImage = null;
    target.inviteCode = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnUserView.setOnClickListener(null);
    btnUserView = null;
  }
}
