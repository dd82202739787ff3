/*
 * Wires a ShopCartFragment to its inflated layout. The constructor looks up each view by id from
 * the source view and stores it on the fragment's fields. It routes clicks on seven controls to
 * the one target.onViewClicked method, which must tell them apart by the view passed in. unbind
 * reverses this by nulling those fields and detaching the click listeners, and it may run only
 * once per binding.
 */
package com.vellevo.wjshop.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.NExpandableListView;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  private ShopCartFragment target;

  /**
   * Kept apart from the fragment fields so unbind can still detach each listener. iv_back and
   * btn_main are held only here, because the fragment has no field for them.
   */
  private View btnRightView;
  private View cbAllView;
  private View btnSettlementView;
  private View btnDelView;
  private View btnCollectView;
  private View ivBackView;
  private View btnMainView;

  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent from source, so a layout missing any of
    // these views fails at bind time instead of leaving a null field for later. The quoted text
    // names the field in that error.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The message names both the field and the click method because the same view serves both.
    // castView then checks that the view really is a Button.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    btnRightView = view;
    // DebouncingOnClickListener drops a repeat click that lands before the previous one has been
    // released on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onViewClicked'");
    target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNotShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_not_shipping_fee, "field 'mTvNotShippingFee'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'mTvDiscountedPrice'", TextView.class);
    target.mLlPriceRoot = Utils.findRequiredViewAsType(source, R.id.ll_price_root, "field 'mLlPriceRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'mBtnSettlement' and method 'onViewClicked'");
    target.mBtnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'mBtnSettlement'", BGButton.class);
    btnSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'mLvGoods'", NExpandableListView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
    target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", BGButton.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect' and method 'onViewClicked'");
    target.mBtnCollect = Utils.castView(view, R.id.btn_collect, "field 'mBtnCollect'", BGButton.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // This view is needed only for its click, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onViewClicked'");
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that the check above catches every later call.
    this.target = null;

    // Every field set in the constructor is nulled so the fragment holds no stale view references
    // after unbinding.
    target.mViewStatusBar = null;
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mTipLayout = null;
    target.mRefreshLayout = null;
    target.mCbAll = null;
    target.mTvNotShippingFee = null;
    target.mTvTotalPrice = null;
    target.mTvDiscountedPrice = null;
    target.mLlPriceRoot = null;
    target.mBtnSettlement = null;
    target.mLvGoods = null;
    target.mFlEmpty = null;
    target.mBtnDel = null;
    target.mBtnCollect = null;
    target.llPrice = null;

    // Each listener reaches the fragment through target, so it is removed before the view
    // reference is dropped. Otherwise the views would keep the fragment reachable.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    btnSettlementView.setOnClickListener(null);
    btnSettlementView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
  }
}
