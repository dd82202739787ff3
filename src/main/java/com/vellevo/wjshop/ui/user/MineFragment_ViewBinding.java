/*
 * Binds eighteen views of the account page into MineFragment's fields, from avatar and name to the
 * refresh layout and every counter badge. It gives twenty-six entries debounced listeners that all
 * call the fragment's single onViewClicked, which must tell them apart by view id. After unbind
 * the bound fields are null, so fragment code that runs later must check them before use.
 */
package com.vellevo.wjshop.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;

/**
 * Binds MineFragment's header, badges and counters and routes every menu entry to onViewClicked.
 * There is no decor-view constructor, so source must be the fragment's root view.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind finds null and throws
   * before touching anything.
   */
  private MineFragment target;

  /**
   * This field and the twenty-five view fields after it are held only so unbind can detach each
   * listener; the class reads them nowhere else.
   */
  private View viewLlScan;

  private View viewIbtnNews;

  private View viewRlUserRoot;

  private View viewIbtnSetting;

  private View viewLlPayment;

  private View viewLlDelivery;

  private View viewLlReceipt;

  private View viewLlCheckAllOrder;

  private View viewLlHelp;

  private View viewLlBalance;

  private View viewLlPoint;

  private View viewLlComment;

  private View viewLlCoupon;

  private View viewLlAfterSale;

  private View viewLlApllyParter;

  private View viewLlGongdan;

  private View viewTvQrcode;

  private View viewLlService;

  private View viewLlUnrive;

  private View viewLlUnaudit;

  private View viewLlInservice;

  private View viewLlServiceEvaluate;

  private View viewLlServiceFinish;

  private View viewLlServiceCancel;

  private View viewLlUserTask;

  /**
   * The fields follow the order in which the constructor binds them, and unbind clears them in the
   * same order.
   */
  private View viewLlApllyService;

  /**
   * Every id below must exist under source. The typed lookups throw when a view is absent or of
   * another class, naming the field, so removing or retyping a layout view fails here rather than
   * later.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The avatar must be a CircleImageView in the layout, because the cast is checked at bind
    // time.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Bound as a SmartRefreshLayout, so a plain layout with this id would make the cast fail.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The counters are bound as fields only, with no listeners of their own.
    target.mTvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mTvNewsCount'", TextView.class);
    target.mTvPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_payment_count, "field 'mTvPaymentCount'", TextView.class);
    target.mTvDeliveryCount = Utils.findRequiredViewAsType(source, R.id.tv_delivery_count, "field 'mTvDeliveryCount'", TextView.class);
    target.mTvReceiptCount = Utils.findRequiredViewAsType(source, R.id.tv_receipt_count, "field 'mTvReceiptCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.tvAfterSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_count, "field 'tvAfterSaleCount'", TextView.class);
    // The six service-order counters from here down pair by id with the six clickable rows bound
    // near the end, from unrive through service cancel.
    target.tvUnriveCount = Utils.findRequiredViewAsType(source, R.id.tv_unrive_count, "field 'tvUnriveCount'", TextView.class);
    target.tvUnauditCount = Utils.findRequiredViewAsType(source, R.id.tv_unaudit_count, "field 'tvUnauditCount'", TextView.class);
    target.tvInserviceCount = Utils.findRequiredViewAsType(source, R.id.tv_inservice_count, "field 'tvInserviceCount'", TextView.class);
    target.tvServiceEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_service_evaluate_count, "field 'tvServiceEvaluateCount'", TextView.class);
    target.tvServiceFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_service_finish_count, "field 'tvServiceFinishCount'", TextView.class);
    target.tvServiceCancelCount = Utils.findRequiredViewAsType(source, R.id.tv_service_cancel_count, "field 'tvServiceCancelCount'", TextView.class);
    // level, tvCode and serviceCall are fields without listeners, while tv_qrcode below is
    // clickable without a field, so the two sets of ids do not overlap.
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.serviceCall = Utils.findRequiredViewAsType(source, R.id.service_call, "field 'serviceCall'", TextView.class);
    // Click-only views use findRequiredView, which checks presence but not type, since
    // setOnClickListener is defined on every View.
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    viewLlScan = view;
    // Each listener is a new anonymous object that captures the final target. That is why the
    // parameter is final and why unbind must remove the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty-six entries forward here, so the fragment tells them apart only by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_news, "method 'onViewClicked'");
    viewIbtnNews = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and resets it on
    // a later main-thread pass. Tapping two entries almost at once fires only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole user header row is one click target, separate from the avatar and name fields
    // bound above.
    view = Utils.findRequiredView(source, R.id.rl_user_root, "method 'onViewClicked'");
    viewRlUserRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_setting, "method 'onViewClicked'");
    viewIbtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Removing any of these rows from the layout also means removing its lookup here and its lines
    // in unbind, or binding throws.
    view = Utils.findRequiredView(source, R.id.ll_payment, "method 'onViewClicked'");
    viewLlPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivery, "method 'onViewClicked'");
    viewLlDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onViewClicked'");
    viewLlReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_all_order, "method 'onViewClicked'");
    viewLlCheckAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    viewLlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance, point, comment, coupon and after-sale rows are wired the same way; comment and
    // after-sale also have counters bound above.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    viewLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "method 'onViewClicked'");
    viewLlPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_sale, "method 'onViewClicked'");
    viewLlAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aplly_parter, "method 'onViewClicked'");
    viewLlApllyParter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gongdan, "method 'onViewClicked'");
    viewLlGongdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_qrcode is looked up only for its click. No TextView field holds it, so its text cannot be
    // set through this binding.
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "method 'onViewClicked'");
    viewTvQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This ll_service is found under the fragment's root, so it does not clash with the same id
    // bound in MessageCenterActivity's layout.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to ll_service_cancel come the six service-order status rows, in the same order as
    // their counters above.
    view = Utils.findRequiredView(source, R.id.ll_unrive, "method 'onViewClicked'");
    viewLlUnrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unaudit, "method 'onViewClicked'");
    viewLlUnaudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inservice, "method 'onViewClicked'");
    viewLlInservice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_evaluate, "method 'onViewClicked'");
    viewLlServiceEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_finish, "method 'onViewClicked'");
    viewLlServiceFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_cancel, "method 'onViewClicked'");
    viewLlServiceCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_user_task has no counter bound, unlike the status rows before it.
    view = Utils.findRequiredView(source, R.id.ll_user_task, "method 'onViewClicked'");
    viewLlUserTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every entry, this one must be present under source, so a layout variant without it
    // cannot use this binding.
    view = Utils.findRequiredView(source, R.id.ll_aplly_service, "method 'onViewClicked'");
    viewLlApllyService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call it once, when the fragment's view goes away. The fragment itself may live on, so it must
   * not keep views through these fields.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The null check runs before any clearing, so a double unbind throws without leaving the
    // fields half cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so a late callback in the fragment must
    // check them before use.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mRefreshLayout = null;
    target.mTvNewsCount = null;
    target.mTvPaymentCount = null;
    target.mTvDeliveryCount = null;
    target.mTvReceiptCount = null;
    target.mTvCommentCount = null;
    target.tvAfterSaleCount = null;
    target.tvUnriveCount = null;
    target.tvUnauditCount = null;
    target.tvInserviceCount = null;
    target.tvServiceEvaluateCount = null;
    target.tvServiceFinishCount = null;
    target.tvServiceCancelCount = null;
    target.level = null;
    target.tvCode = null;
    target.serviceCall = null;

    // Each listener holds target, so detaching it keeps a retained view from keeping the fragment
    // alive.
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
    viewIbtnNews.setOnClickListener(null);
    viewIbtnNews = null;
    viewRlUserRoot.setOnClickListener(null);
    viewRlUserRoot = null;
    viewIbtnSetting.setOnClickListener(null);
    viewIbtnSetting = null;
    viewLlPayment.setOnClickListener(null);
    viewLlPayment = null;
    viewLlDelivery.setOnClickListener(null);
    viewLlDelivery = null;
    viewLlReceipt.setOnClickListener(null);
    viewLlReceipt = null;
    viewLlCheckAllOrder.setOnClickListener(null);
    viewLlCheckAllOrder = null;
    viewLlHelp.setOnClickListener(null);
    viewLlHelp = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
    viewLlPoint.setOnClickListener(null);
    viewLlPoint = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlAfterSale.setOnClickListener(null);
    viewLlAfterSale = null;
    viewLlApllyParter.setOnClickListener(null);
    viewLlApllyParter = null;
    viewLlGongdan.setOnClickListener(null);
    viewLlGongdan = null;
    // The clickable qrcode view is cleared here like the rows, though it had no field to null
    // above.
    viewTvQrcode.setOnClickListener(null);
    viewTvQrcode = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    viewLlUnrive.setOnClickListener(null);
    viewLlUnrive = null;
    viewLlUnaudit.setOnClickListener(null);
    viewLlUnaudit = null;
    viewLlInservice.setOnClickListener(null);
    viewLlInservice = null;
    viewLlServiceEvaluate.setOnClickListener(null);
    viewLlServiceEvaluate = null;
    viewLlServiceFinish.setOnClickListener(null);
    viewLlServiceFinish = null;
    viewLlServiceCancel.setOnClickListener(null);
    viewLlServiceCancel = null;
    viewLlUserTask.setOnClickListener(null);
    viewLlUserTask = null;
    // With the last listener removed, the binding references nothing and cannot be reused.
    viewLlApllyService.setOnClickListener(null);
    viewLlApllyService = null;
  }
}
