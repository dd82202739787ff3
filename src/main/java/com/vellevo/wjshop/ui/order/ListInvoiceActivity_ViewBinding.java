/*
 * Wires ListInvoiceActivity to its layout. The five text views are looked up by ID under the root
 * and stored in the activity. The add_wechat and ll_invoice views both send clicks to the
 * activity's OnClick, which tells them apart by view ID. unbind clears the fields and the
 * listeners, and it may run only once.
 */
package com.vellevo.wjshop.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellevo.wjshop.R;

public class ListInvoiceActivity_ViewBinding implements Unbinder {
  private ListInvoiceActivity target;

  /**
   * Held so that unbind can detach the listener from add_wechat. view7f0a02d2 plays the same role
   * for ll_invoice.
   */
  private View view7f0a0071;

  private View view7f0a02d2;

  public ListInvoiceActivity_ViewBinding(ListInvoiceActivity target) {
    // Searching from the decor view covers the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ListInvoiceActivity_ViewBinding(final ListInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from the layout or the view is not a TextView. The
    // quoted text names the field in that error.
    target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.ticket_title, "field 'ticketTitle'", TextView.class);
    target.ticketMoney = Utils.findRequiredViewAsType(source, R.id.ticket_money, "field 'ticketMoney'", TextView.class);
    target.ticketLabel = Utils.findRequiredViewAsType(source, R.id.ticket_label, "field 'ticketLabel'", TextView.class);
    target.ticketTime = Utils.findRequiredViewAsType(source, R.id.ticket_time, "field 'ticketTime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_wechat, "method 'OnClick'");
    view7f0a0071 = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so a quick
    // double tap on the invoice row opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'OnClick'");
    view7f0a02d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListInvoiceActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketTitle = null;
    target.ticketMoney = null;
    target.ticketLabel = null;
    target.ticketTime = null;
    target.status = null;

    // Clearing the listeners releases the anonymous listeners that hold the activity.
    view7f0a0071.setOnClickListener(null);
    view7f0a0071 = null;
    view7f0a02d2.setOnClickListener(null);
    view7f0a02d2 = null;
  }
}
