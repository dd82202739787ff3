/*
 * Binds GoodsDetailsActivity's views to its fields and sends clicks from 23 views to the
 * activity's one onViewClicked method, which must tell them apart by view id. The constructor
 * looks up every view in the given root and fails at once if a view is missing or has the wrong
 * type. It keeps each clicked view in a field of its own. unbind must run exactly once when the
 * views are released: it nulls the activity's fields, removes every click listener and refuses a
 * second call.
 */
package com.vellevo.wjshop.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.BannerView;
import com.library.widget.TimeTextView;
import com.library.widget.TipLayout;
import com.library.widget.ZWebView;
import com.vellevo.wjshop.R;

/**
 * Hand-written in the style of the generated bindings: binds GoodsDetailsActivity's views and routes its clicks.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first; a null value here is how a
   * second unbind call is detected.
   */
  private GoodsDetailsActivity target;

  /**
   * Each view field like this keeps one clicked view so unbind can remove its listener, including
   * views the activity has no field for.
   */
  private View viewIbtnBack;

  private View viewIbtnBack2;

  private View viewIbtnShare;

  private View viewIbtnShopCart;

  private View viewTvBottomCollect;

  private View viewBtnStore;

  private View viewTvBottomCustom;

  /**
   * The four tab buttons each keep their own field so each of their listeners can be removed on
   * its own.
   */
  private View viewRbGoods;

  private View viewRbDetails;

  private View viewRbRecommend;

  private View viewRbEvaluate;

  private View viewBtnAllComment;

  private View viewBtnAddCart;

  private View viewBtnBuyNow;

  /**
   * For click-only views such as bt_coupon, fields like this are the only references kept to them
   * anywhere in this class.
   */
  private View viewBtCoupon;

  private View viewLlBuySingle;

  private View viewLlOpenGroup;

  private View viewTvGroupMore;

  private View viewIvPlay;

  private View viewLlGroupToast;

  private View viewTvBottomShop;

  private View viewLlService;

  private View viewLlSpec;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. A required lookup throws IllegalStateException naming the field
   * when the id is missing from source, and a cast to the wrong type throws the same, so a layout
   * change that drops or retypes a view fails here instead of later.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    // Stored first so unbind can later find the activity whose fields it must clear.
    this.target = target;

    // Reused for each clicked lookup; each value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // findRequiredViewAsType does the lookup and the typed cast in one step, for views that get no
    // click listener.
    target.mSvRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mSvRoot'", NestedScrollView.class);
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    // Clicked views use findRequiredView and then castView, so the same view object is both stored
    // on the activity and given a listener.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'mIbtnBack' and method 'onViewClicked'");
    target.mIbtnBack = Utils.castView(view, R.id.ibtn_back, "field 'mIbtnBack'", ImageButton.class);
    viewIbtnBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap calls onViewClicked only once. That flag
    // is shared by all such listeners, so a tap on a second view in the same moment is dropped
    // too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. The listener captures target, which is why unbind removes it
        // later.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_share, "field 'mIbtnShare' and method 'onViewClicked'");
    // mIbtnShare is cast to TextView, so the ibtn_share view in the layout must be a TextView or
    // one of its subclasses.
    target.mIbtnShare = Utils.castView(view, R.id.ibtn_share, "field 'mIbtnShare'", TextView.class);
    viewIbtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mLlSeckillPriceRoot = Utils.findRequiredViewAsType(source, R.id.ll_seckill_price_root, "field 'mLlSeckillPriceRoot'", LinearLayout.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mRlBannerRoot = Utils.findRequiredViewAsType(source, R.id.rl_banner_root, "field 'mRlBannerRoot'", RelativeLayout.class);
    target.mTvCouponPromotion = Utils.findRequiredViewAsType(source, R.id.tv_coupon_promotion, "field 'mTvCouponPromotion'", TextView.class);
    target.mLlCouponPromotion = Utils.findRequiredViewAsType(source, R.id.ll_coupon_promotion, "field 'mLlCouponPromotion'", LinearLayout.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    target.mLlCouponRoot = Utils.findRequiredViewAsType(source, R.id.ll_coupon_root, "field 'mLlCouponRoot'", LinearLayout.class);
    // mRvGoods is only stored; this class sets no adapter or layout manager on it.
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mLlBvPosition = Utils.findRequiredViewAsType(source, R.id.ll_bv_position, "field 'mLlBvPosition'", LinearLayout.class);
    target.mRgTitle = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'mRgTitle'", RadioGroup.class);
    // The second back button is wired exactly like the first, to the same handler, so
    // onViewClicked has to match both ids.
    view = Utils.findRequiredView(source, R.id.ibtn_back2, "field 'mIbtnBack2' and method 'onViewClicked'");
    target.mIbtnBack2 = Utils.castView(view, R.id.ibtn_back2, "field 'mIbtnBack2'", ImageButton.class);
    viewIbtnBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ibtn_shop_cart is both stored and clicked, while the mRlShopCart and mTvCartCount views near
    // it are only stored.
    view = Utils.findRequiredView(source, R.id.ibtn_shop_cart, "field 'mIbtnShopCart' and method 'onViewClicked'");
    target.mIbtnShopCart = Utils.castView(view, R.id.ibtn_shop_cart, "field 'mIbtnShopCart'", ImageButton.class);
    viewIbtnShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlShopCart = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart, "field 'mRlShopCart'", RelativeLayout.class);
    target.mRlTitileRoot = Utils.findRequiredViewAsType(source, R.id.rl_titile_root, "field 'mRlTitileRoot'", RelativeLayout.class);
    target.mViewLineTitile = Utils.findRequiredView(source, R.id.view_line_titile, "field 'mViewLineTitile'");
    // By the time onViewClicked runs, a RadioButton click has already checked the button, because
    // the button checks itself during performClick before the listener is called.
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'mRbGoods' and method 'onViewClicked'");
    target.mRbGoods = Utils.castView(view, R.id.rb_goods, "field 'mRbGoods'", RadioButton.class);
    viewRbGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_details, "field 'mRbDetails' and method 'onViewClicked'");
    target.mRbDetails = Utils.castView(view, R.id.rb_details, "field 'mRbDetails'", RadioButton.class);
    viewRbDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_recommend, "field 'mRbRecommend' and method 'onViewClicked'");
    target.mRbRecommend = Utils.castView(view, R.id.rb_recommend, "field 'mRbRecommend'", RadioButton.class);
    viewRbRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_evaluate, "field 'mRbEvaluate' and method 'onViewClicked'");
    target.mRbEvaluate = Utils.castView(view, R.id.rb_evaluate, "field 'mRbEvaluate'", RadioButton.class);
    viewRbEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlGoodsDetails = Utils.findRequiredViewAsType(source, R.id.ll_goods_details, "field 'mLlGoodsDetails'", LinearLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.mWvGoods = Utils.findRequiredViewAsType(source, R.id.wv_goods, "field 'mWvGoods'", ZWebView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvNotComment = Utils.findRequiredViewAsType(source, R.id.tv_not_comment, "field 'tvNotComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // btnAllComment is the only view in the comment area that gets a listener; llComment,
    // tvNotComment and tvCommentNum are only stored.
    view = Utils.findRequiredView(source, R.id.btn_all_comment, "field 'btnAllComment' and method 'onViewClicked'");
    target.btnAllComment = Utils.castView(view, R.id.btn_all_comment, "field 'btnAllComment'", Button.class);
    viewBtnAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_add_cart and btn_buy_now both reach onViewClicked; the shared debounce keeps a fast
    // double tap from firing either one twice.
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    viewBtnAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    viewBtnBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Several fields do not follow their ids: banner_selector binds radioGroup, vedio binds
    // radioVedio, iv_shop binds ivShopView and activity binds activityView. Search by id when
    // tracing a view.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.banner_selector, "field 'radioGroup'", RadioGroup.class);
    target.rlBannerImage = Utils.findRequiredViewAsType(source, R.id.rl_banner_image, "field 'rlBannerImage'", RelativeLayout.class);
    target.radioVedio = Utils.findRequiredViewAsType(source, R.id.vedio, "field 'radioVedio'", RadioButton.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RadioButton.class);
    target.tvPirceBottom = Utils.findRequiredViewAsType(source, R.id.tv_pirce_bottom, "field 'tvPirceBottom'", TextView.class);
    target.tvPriceSingleBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_single_bottom, "field 'tvPriceSingleBottom'", TextView.class);
    // ll_buy_single, ll_open_group and ll_group_toast are LinearLayouts, so the whole container
    // area is the click target.
    view = Utils.findRequiredView(source, R.id.ll_buy_single, "field 'llBuySingle' and method 'onViewClicked'");
    target.llBuySingle = Utils.castView(view, R.id.ll_buy_single, "field 'llBuySingle'", LinearLayout.class);
    viewLlBuySingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from tvGroupNum to groupContainer are stored without listeners.
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShopView = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShopView'", ImageView.class);
    target.groupContainer = Utils.findRequiredViewAsType(source, R.id.group_container, "field 'groupContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_open_group, "field 'llOpenGroup' and method 'onViewClicked'");
    target.llOpenGroup = Utils.castView(view, R.id.ll_open_group, "field 'llOpenGroup'", LinearLayout.class);
    viewLlOpenGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMarketPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_market_price_tip, "field 'tvMarketPriceTip'", TextView.class);
    target.activityType = Utils.findRequiredViewAsType(source, R.id.activity_type, "field 'activityType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_toast, "field 'llGroupToast' and method 'onViewClicked'");
    target.llGroupToast = Utils.castView(view, R.id.ll_group_toast, "field 'llGroupToast'", LinearLayout.class);
    viewLlGroupToast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evaluateRay = Utils.findRequiredViewAsType(source, R.id.evaluateRay, "field 'evaluateRay'", TextView.class);
    target.limitTitle = Utils.findRequiredViewAsType(source, R.id.limit_title, "field 'limitTitle'", TextView.class);
    // rlProgress, progress and progressText are looked up together; progress is the only
    // ProgressBar cast in this class.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvSalenum = Utils.findRequiredViewAsType(source, R.id.tv_salenum, "field 'tvSalenum'", TextView.class);
    // tvTime, mTipLayout and btnStore are library widget types, and castView checks each view
    // against the class named here.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TimeTextView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.tvGoodsShipping = Utils.findRequiredViewAsType(source, R.id.tv_goods_shipping, "field 'tvGoodsShipping'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    // tvBottomCollect is a CheckBox, so a click toggles its checked state before onViewClicked
    // runs, and the handler sees the new state.
    view = Utils.findRequiredView(source, R.id.tv_bottom_collect, "field 'tvBottomCollect' and method 'onViewClicked'");
    target.tvBottomCollect = Utils.castView(view, R.id.tv_bottom_collect, "field 'tvBottomCollect'", CheckBox.class);
    viewTvBottomCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale, "field 'tvGoodsSale'", TextView.class);
    // tv_bottom_shop and btn_store both reach the same handler, so onViewClicked must tell them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.tv_bottom_shop, "field 'tvBottomShop' and method 'onViewClicked'");
    target.tvBottomShop = Utils.castView(view, R.id.tv_bottom_shop, "field 'tvBottomShop'", TextView.class);
    viewTvBottomShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ll_goods_price, "field 'mLlGoodsPrice'", LinearLayout.class);
    target.mLlRelatedProducts = Utils.findRequiredViewAsType(source, R.id.ll_related_products, "field 'mLlRelatedProducts'", LinearLayout.class);
    // The btn_store view must be a BGButton or a subclass of it, or this cast throws.
    view = Utils.findRequiredView(source, R.id.btn_store, "field 'btnStore' and method 'onViewClicked'");
    target.btnStore = Utils.castView(view, R.id.btn_store, "field 'btnStore'", BGButton.class);
    viewBtnStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'mTvCartCount'", TextView.class);
    target.activityView = Utils.findRequiredViewAsType(source, R.id.activity, "field 'activityView'", TextView.class);
    // From here to the end, six views are bound for clicks only: tv_bottom_custom, bt_coupon,
    // tv_group_more, iv_play, ll_service and ll_spec. The activity has no field for them, so
    // onViewClicked must match them by id, and only this class keeps references to them.
    view = Utils.findRequiredView(source, R.id.tv_bottom_custom, "method 'onViewClicked'");
    viewTvBottomCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_coupon, "method 'onViewClicked'");
    viewBtCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // With no activity field, tv_group_more cannot be hidden or changed through this binding.
    view = Utils.findRequiredView(source, R.id.tv_group_more, "method 'onViewClicked'");
    viewTvGroupMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Still required, so a layout without iv_play fails in this constructor.
    view = Utils.findRequiredView(source, R.id.iv_play, "method 'onViewClicked'");
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_service is click-only, while tvService above is a separate view with its own id that is
    // only stored.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding a click target means adding a view field, a block like this one, and a matching pair
    // of lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_spec, "method 'onViewClicked'");
    viewLlSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, when the activity's views are released; a second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    // A local copy is taken before the field is cleared, so the lines below can still reach the
    // activity.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set on the activity is nulled, so the activity no longer holds
    // views from the released layout.
    target.mSvRoot = null;
    target.mViewStatusBar = null;
    target.mIbtnBack = null;
    target.mIbtnShare = null;
    target.mRlTitle = null;
    target.mBannerView = null;
    target.mTvIndicator = null;
    target.mTvGoodsPrice = null;
    target.mLlSeckillPriceRoot = null;
    target.tvMarketPrice = null;
    target.mTvGoodsName = null;
    target.mRlBannerRoot = null;
    target.mTvCouponPromotion = null;
    target.mLlCouponPromotion = null;
    target.mTvCoupon = null;
    target.mLlCoupon = null;
    target.mLlCouponRoot = null;
    target.mRvGoods = null;
    target.mLlBvPosition = null;
    target.mRgTitle = null;
    target.mIbtnBack2 = null;
    target.mIbtnShopCart = null;
    target.mRlShopCart = null;
    target.mRlTitileRoot = null;
    target.mViewLineTitile = null;
    target.mRbGoods = null;
    target.mRbDetails = null;
    target.mRbRecommend = null;
    target.mRbEvaluate = null;
    target.mLlGoodsDetails = null;
    target.tvService = null;
    target.llEvaluate = null;
    target.mWvGoods = null;
    target.tvCommentNum = null;
    target.tvNotComment = null;
    target.llComment = null;
    target.btnAllComment = null;
    target.btnAddCart = null;
    target.btnBuyNow = null;
    target.radioGroup = null;
    target.rlBannerImage = null;
    target.radioVedio = null;
    target.image = null;
    target.tvPirceBottom = null;
    target.tvPriceSingleBottom = null;
    target.llBuySingle = null;
    target.tvGroupNum = null;
    target.rvGroup = null;
    target.tvShopName = null;
    target.ivShopView = null;
    target.groupContainer = null;
    target.llOpenGroup = null;
    target.tvMarketPriceTip = null;
    target.activityType = null;
    target.llGroupToast = null;
    target.evaluateRay = null;
    target.limitTitle = null;
    target.rlProgress = null;
    target.progress = null;
    target.progressText = null;
    target.tvSalePrice = null;
    target.tvSalenum = null;
    target.tvTime = null;
    target.mTipLayout = null;
    target.tvGoodsShipping = null;
    target.tvGoodsType = null;
    target.tvSpec = null;
    target.bannerImage = null;
    target.tvBottomCollect = null;
    target.tvGoodsSale = null;
    target.tvBottomShop = null;
    target.mLlGoodsPrice = null;
    target.mLlRelatedProducts = null;
    target.btnStore = null;
    target.mTvCartCount = null;
    // unbind must null the same fields the constructor assigns, or a released view stays
    // referenced.
    target.activityView = null;

    // Each stored clicked view loses its listener, which breaks the link from the view to the
    // listener that captures the activity; then the field is cleared.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
    viewIbtnBack2.setOnClickListener(null);
    viewIbtnBack2 = null;
    viewIbtnShare.setOnClickListener(null);
    viewIbtnShare = null;
    viewIbtnShopCart.setOnClickListener(null);
    viewIbtnShopCart = null;
    // Only the listener goes; the CheckBox still toggles on a tap but no longer calls the
    // activity.
    viewTvBottomCollect.setOnClickListener(null);
    viewTvBottomCollect = null;
    viewBtnStore.setOnClickListener(null);
    viewBtnStore = null;
    // A view with no activity field, like this one, can be detached only through the reference
    // kept here.
    viewTvBottomCustom.setOnClickListener(null);
    viewTvBottomCustom = null;
    viewRbGoods.setOnClickListener(null);
    viewRbGoods = null;
    viewRbDetails.setOnClickListener(null);
    viewRbDetails = null;
    viewRbRecommend.setOnClickListener(null);
    viewRbRecommend = null;
    viewRbEvaluate.setOnClickListener(null);
    viewRbEvaluate = null;
    viewBtnAllComment.setOnClickListener(null);
    viewBtnAllComment = null;
    viewBtnAddCart.setOnClickListener(null);
    viewBtnAddCart = null;
    // After this, a late tap on btn_buy_now no longer reaches onViewClicked.
    viewBtnBuyNow.setOnClickListener(null);
    viewBtnBuyNow = null;
    viewBtCoupon.setOnClickListener(null);
    viewBtCoupon = null;
    viewLlBuySingle.setOnClickListener(null);
    viewLlBuySingle = null;
    viewLlOpenGroup.setOnClickListener(null);
    viewLlOpenGroup = null;
    viewTvGroupMore.setOnClickListener(null);
    viewTvGroupMore = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewLlGroupToast.setOnClickListener(null);
    viewLlGroupToast = null;
    viewTvBottomShop.setOnClickListener(null);
    viewTvBottomShop = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    // Removal order does not matter, but every view field must be non-null here, which holds
    // because the constructor assigned all of them.
    viewLlSpec.setOnClickListener(null);
    viewLlSpec = null;
  }
}
