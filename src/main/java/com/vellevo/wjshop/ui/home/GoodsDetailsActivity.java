/*
 * Shows one product's detail screen. It reads the goods, activity and group-order ids from a
 * deep-link URI or from the launch extras, then requests the detail, the coupons and the cart
 * count, and fills the banners, price ranges, comments, HTML body and recommendations from the
 * responses. fillData is the hub: it sets infoDto, activityInfo and the min/max price fields,
 * builds a fresh SKU dialog, and picks the price block and bottom buttons by activity type and
 * status. Purchase clicks first require login and then open that SKU dialog, whose callbacks write
 * the chosen SKU and stock back into fields that buyNow and addShopCart send on. A countdown end
 * calls goodsDetail again, so fillData must cope with running more than once.
 */
package com.vellevo.wjshop.ui.home;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.library.widget.BannerView;
import com.library.widget.CircleImageView;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.TimeTextView;
import com.library.widget.TipLayout;
import com.library.widget.ZWebView;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.dialog.GoodsServiceDialog;
import com.vellevo.wjshop.dialog.GroupDialog;
import com.vellevo.wjshop.dialog.GroupToastDialog;
import com.vellevo.wjshop.dialog.ShareUserDialog;
import com.vellevo.wjshop.dto.GoodsDetailsDto;
import com.vellevo.wjshop.dto.PersonCenterDto;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.activity.GroupOrderListActivity;
import com.vellevo.wjshop.ui.activity.adapter.GroupOrderListAdapter;
import com.vellevo.wjshop.ui.activity.dto.OrderMemberResult;
import com.vellevo.wjshop.ui.activity.dto.RemindResult;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.cart.OrderSettlementActivity;
import com.vellevo.wjshop.ui.cart.ShopCartFragment;
import com.vellevo.wjshop.ui.category.GoodsEvaluationListActivity;
import com.vellevo.wjshop.ui.coupon.dto.CouponListDto;
import com.vellevo.wjshop.ui.home.adapter.RecomendGoodsAdapter;
import com.vellevo.wjshop.ui.home.dto.ProductsDto;
import com.vellevo.wjshop.ui.home.dto.RecommendProducts;
import com.vellevo.wjshop.ui.order.CheckEvaluationActivity;
import com.vellevo.wjshop.ui.order.adapter.CheckEvaluationPictureAdapter;
import com.vellevo.wjshop.utils.HXKFChatUtil;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailsActivity extends BaseActivity {
    /**
     * Keys for the extras and for the URI query parameters. open writes them and init reads them
     * back from either source, so both launch paths must use the same names.
     */
    private static final String EXTAR_KEY_GOODS_ID = "goodsId";
    private static final String EXTAR_KEY_ACTIVITY_ID = "activityId";
    @BindView(R.id.sv_root)
    NestedScrollView mSvRoot;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.ibtn_back)
    ImageButton mIbtnBack;
    @BindView(R.id.ibtn_share)
    TextView mIbtnShare;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.tv_indicator)
    TextView mTvIndicator;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.ll_seckill_price_root)
    LinearLayout mLlSeckillPriceRoot;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.rl_banner_root)
    RelativeLayout mRlBannerRoot;
    @BindView(R.id.tv_coupon_promotion)
    TextView mTvCouponPromotion;
    @BindView(R.id.ll_coupon_promotion)
    LinearLayout mLlCouponPromotion;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.ll_coupon_root)
    LinearLayout mLlCouponRoot;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.ll_bv_position)
    LinearLayout mLlBvPosition;
    @BindView(R.id.rg_title)
    RadioGroup mRgTitle;
    @BindView(R.id.ibtn_back2)
    ImageButton mIbtnBack2;
    @BindView(R.id.ibtn_shop_cart)
    ImageButton mIbtnShopCart;
    @BindView(R.id.rl_shop_cart)
    RelativeLayout mRlShopCart;
    @BindView(R.id.rl_titile_root)
    RelativeLayout mRlTitileRoot;
    @BindView(R.id.view_line_titile)
    View mViewLineTitile;
    @BindView(R.id.rb_goods)
    RadioButton mRbGoods;
    @BindView(R.id.rb_details)
    RadioButton mRbDetails;
    @BindView(R.id.rb_recommend)
    RadioButton mRbRecommend;
    @BindView(R.id.rb_evaluate)
    RadioButton mRbEvaluate;
    @BindView(R.id.ll_goods_details)
    LinearLayout mLlGoodsDetails;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.wv_goods)
    ZWebView mWvGoods;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_not_comment)
    TextView tvNotComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.btn_all_comment)
    Button btnAllComment;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.banner_selector)
    RadioGroup radioGroup;
    @BindView(R.id.rl_banner_image)
    RelativeLayout rlBannerImage;
    @BindView(R.id.vedio)
    RadioButton radioVedio;
    @BindView(R.id.image)
    RadioButton image;
    @BindView(R.id.tv_pirce_bottom)
    TextView tvPirceBottom;
    @BindView(R.id.tv_price_single_bottom)
    TextView tvPriceSingleBottom;
    @BindView(R.id.ll_buy_single)
    LinearLayout llBuySingle;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop)
    ImageView ivShopView;
    @BindView(R.id.group_container)
    LinearLayout groupContainer;
    @BindView(R.id.ll_open_group)
    LinearLayout llOpenGroup;
    @BindView(R.id.tv_market_price_tip)
    TextView tvMarketPriceTip;
    @BindView(R.id.activity_type)
    TextView activityType;
    @BindView(R.id.ll_group_toast)
    LinearLayout llGroupToast;
    @BindView(R.id.evaluateRay)
    TextView evaluateRay;
    @BindView(R.id.limit_title)
    TextView limitTitle;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progress_text)
    TextView progressText;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_salenum)
    TextView tvSalenum;
    @BindView(R.id.tv_time)
    TimeTextView tvTime;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.tv_goods_shipping)
    TextView tvGoodsShipping;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.banner_image)
    ImageView bannerImage;
    @BindView(R.id.tv_bottom_collect)
    CheckBox tvBottomCollect;
    @BindView(R.id.tv_goods_sale)
    TextView tvGoodsSale;
    @BindView(R.id.tv_bottom_shop)
    TextView tvBottomShop;
    @BindView(R.id.ll_goods_price)
    LinearLayout mLlGoodsPrice;
    @BindView(R.id.ll_related_products)
    LinearLayout mLlRelatedProducts;
    @BindView(R.id.btn_store)
    BGButton btnStore;

    /**
     * Request map reused across goodsDetail calls. Keys are overwritten on each call but never
     * removed, so an activityId put in once stays in place for later refreshes.
     */
    private Map<String, Object> mParams;
    private RecomendGoodsAdapter mGoodsAdapter;
    /**
     * Backing list shared with mGoodsAdapter. fillData clears and refills this same instance, so
     * the adapter must keep this list rather than be given a new one.
     */
    private List<RecommendProducts> mGoodsDatas;
    private ShareUserDialog mShareDialog;

    /**
     * Set once in init and sent by the detail, coupon, favourite and cart requests.
     */
    private String mGoodsId;
    private String mActivityId;
    /**
     * Status bar height plus title bar height. It is subtracted from section tops so that a
     * section scrolled to lands just below the overlaid title bar.
     */
    private int mTitleBarHeight;
    /**
     * Starts this screen with the three ids in a Bundle, which init reads back when the intent
     * carries no data URI. Null ids are accepted: the recommendation list passes null activity and
     * group-order ids.
     */
    public static void open(BaseActivity activity, String goodsId, String activityId, String groupOrderId) {
        Bundle b = new Bundle();
        b.putString(EXTAR_KEY_GOODS_ID, goodsId);
        b.putString(EXTAR_KEY_ACTIVITY_ID, activityId);
        b.putString("groupOrderId", groupOrderId);
        activity.startActivity(b, GoodsDetailsActivity.class);
    }
    /**
     * Built in init with the goods id and filled by loadCoupon. The bt_coupon click creates a new
     * one only when it is null.
     */
    private CouponDialog couponDialog;
    @Override
    protected int getViewId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {


        // A data URI takes precedence: its query parameters supply all three ids and the extras
        // are then ignored. With neither a URI nor extras, the ids stay null.
        Uri uri = getIntent().getData();
        if (uri==null){
            Bundle bundle = getIntent().getExtras();
            if (bundle!=null){
                mGoodsId = bundle.getString(EXTAR_KEY_GOODS_ID, "");
                mActivityId = bundle.getString(EXTAR_KEY_ACTIVITY_ID, "");
                groupOrderId = bundle.getString("groupOrderId");
            }
        }else {
            mGoodsId = uri.getQueryParameter(EXTAR_KEY_GOODS_ID);
            mActivityId = uri.getQueryParameter(EXTAR_KEY_ACTIVITY_ID);
            groupOrderId = uri.getQueryParameter("groupOrderId");
        }
        // Kept for addCommentItem, which inflates one row per comment.
        inflater = LayoutInflater.from(mContext);

        mViewStatusBar.setVisibility(View.GONE);
        mTitleBarHeight = getResources().getDimensionPixelOffset(R.dimen.title_bar_height) + getResources().getDimensionPixelOffset(R.dimen.status_bar_height);
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        // The banner containers become a square as wide as the screen; for example, a
        // 1080-pixel-wide display gives a 1080 by 1080 banner. The image banner and the video
        // cover pane share the same params.
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
        mRlBannerRoot.setLayoutParams(lp);
        rlBannerImage.setLayoutParams(lp);
        // Recommendations are laid out two per row, with a px20dp gap between cells.
        mRvGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacePx = mContext.getResources().getDimensionPixelOffset(R.dimen.px20dp);
        mRvGoods.addItemDecoration(new GridSpacingItemDecoration(2, spacePx, true));
        mGoodsDatas = new ArrayList<>();
        mGoodsAdapter = new RecomendGoodsAdapter(mContext, mGoodsDatas);
        mGoodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Opens another detail screen for the tapped recommendation with null activity and
                // group-order ids, so that screen's goodsDetail request carries no activityId.
                GoodsDetailsActivity.open(mContext, mGoodsDatas.get(position).getGoodsId(),null,null);
            }
        });
        mRvGoods.setAdapter(mGoodsAdapter);

        // Created up front, but the share click still waits for infoDto, which exists only after
        // the first detail response.
        mShareDialog = new ShareUserDialog(mContext);
        // The cart count is requested only for a logged-in user; otherwise the badge is hidden at
        // once.
        if (AppApplaction.isLogin()) {
            getCartCount();
        } else {
            mTvCartCount.setVisibility(View.GONE);
        }


        // This same list instance is handed to the group adapter. fillData later replaces its
        // contents in place and notifies the adapter.
        getGroupList = new ArrayList<>();
        groupDialog = new GroupDialog(this);
        groupOrderListAdapter=new GroupOrderListAdapter(this,groupDialog,getGroupList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvGroup.setLayoutManager(linearLayoutManager);
        rvGroup.setHasFixedSize(true);
        rvGroup.setAdapter(groupOrderListAdapter);

        // The request is asynchronous, and its result arrives later through fillData. couponDialog
        // must exist before loadCoupon runs, because that call's success callback loads the
        // results straight into the dialog.
        goodsDetail();
        couponDialog = new CouponDialog(mContext, mGoodsId);
        loadCoupon();

        // 标题透明度改变
        mRlTitileRoot.getBackground().mutate().setAlpha(0);
        // mutate() gives both backgrounds their own drawable state, so the alpha changes made here
        // do not reach other views that share the same drawable.
        mViewLineTitile.getBackground().mutate().setAlpha(0);
        mSvRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title fades in at half the scroll distance: scrollY 100 gives alpha 50, and
                // from scrollY 510 on alpha reaches 255, where the else branch pins it opaque.
                // Below alpha 30, which is scrollY under 60, only the floating back button shows.
                // Above that, the full bar appears with its own back button, cart and section
                // tabs.
                int alpha = scrollY / 2;
                if (alpha < 255) {
                    if (alpha < 30) {
                        // Checking the current visibility first means the view swap happens only
                        // when the threshold is crossed, not on every scroll event.
                        if (mIbtnBack.getVisibility() != View.VISIBLE) {
                            mIbtnBack.setVisibility(View.VISIBLE);
                            mIbtnBack2.setVisibility(View.GONE);
                            mRlShopCart.setVisibility(View.GONE);
                            mRgTitle.setVisibility(View.GONE);
                            mIbtnShopCart.setImageResource(R.drawable.c2_2_head_ic_car);
                        }
                    } else {
                        if (mIbtnBack.getVisibility() != View.GONE) {
                            mIbtnBack.setVisibility(View.GONE);
                            mIbtnBack2.setVisibility(View.VISIBLE);
                            mRlShopCart.setVisibility(View.VISIBLE);
                            mRgTitle.setVisibility(View.VISIBLE);
                            mIbtnShopCart.setImageResource(R.drawable.c3_1_nav_ic_car);
                        }
                    }
                    mRlTitileRoot.getBackground().mutate().setAlpha(alpha);
                    mViewLineTitile.getBackground().mutate().setAlpha(alpha);
                } else {
                    mRlTitileRoot.getBackground().mutate().setAlpha(255);
                    mViewLineTitile.getBackground().mutate().setAlpha(255);
                }

                // 商品导航栏
                if (scrollY >= mLlGoodsDetails.getTop() - mTitleBarHeight) {
                    // The tabs follow the scroll position. Past the details section top, less the
                    // title height, the details tab is checked; otherwise, past the evaluation
                    // section the evaluate tab is checked; otherwise the goods tab is checked.
                    mRbGoods.setChecked(false);
                    mRbDetails.setChecked(true);
                    mRbRecommend.setChecked(false);
                    mRbEvaluate.setChecked(false);
                } else {
                    if (scrollY >= llEvaluate.getTop() - mTitleBarHeight) {
                        mRbGoods.setChecked(false);
                        mRbDetails.setChecked(false);
                        mRbRecommend.setChecked(false);
                        mRbEvaluate.setChecked(true);
                    } else {
                        mRbGoods.setChecked(true);
                        mRbDetails.setChecked(false);
                        mRbRecommend.setChecked(false);
                        mRbEvaluate.setChecked(false);
                    }
                }
            }
        });

        mBannerView.setOnScrollChangeListener(new BannerView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(int count, int position) {

                // The indicator reads current/total: with 4 images at position 2 it shows "3/4",
                // and a single image shows "1/1".
                mTvIndicator.setText(String.format("%s/%s", count == 1 ? 1 : (position + 1), count));

            }
        });
        mBannerView.setOnItemClickListener(new BannerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tag holds the banner URL list that fillData stores. Before the first
                // response it is null and taps are ignored.
                if (mBannerView.getTag() != null) {
                    BigImageShowActivity.start(mContext, (ArrayList<String>) mBannerView.getTag(), position);
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switches between the video cover pane and the image banner. fillData hides the
                // video option when the goods has no video.
                switch (checkedId) {
                    case R.id.vedio:
                        findViewById(R.id.rl_banner_image).setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_banner_root).setVisibility(View.GONE);
                        break;
                    case R.id.image:
                        findViewById(R.id.rl_banner_image).setVisibility(View.GONE);
                        findViewById(R.id.rl_banner_root).setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * skuDialog is rebuilt in fillData on each successful response. Purchase clicks that need it
     * do nothing while it is still null, which is before the first detail arrives.
     */
    private SKUDialog skuDialog;
    private GroupToastDialog groupToastDialog;
    private GoodsServiceDialog goodsServiceDialog;
    @OnClick({R.id.ibtn_back, R.id.ibtn_back2, R.id.ibtn_share, R.id.ibtn_shop_cart, R.id.tv_bottom_collect, R.id.btn_store,R.id.tv_bottom_custom,
            R.id.rb_goods, R.id.rb_details, R.id.rb_recommend, R.id.rb_evaluate, R.id.btn_all_comment, R.id.btn_add_cart, R.id.btn_buy_now, R.id.bt_coupon, R.id
            .ll_buy_single, R.id.ll_open_group,R.id.tv_group_more,R.id.iv_play,R.id.ll_group_toast,R.id.tv_bottom_shop
    ,R.id.ll_service,R.id.ll_spec})
    public void onViewClicked(View view) {
        // A case here fires only for ids listed in the @OnClick annotation above, so a new case
        // needs its id added there too.
        switch (view.getId()) {
            case R.id.ll_spec:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // Opens the SKU dialog in the mode that matches the goods: group mode for activity
                // type 30, buy mode with type 3 for other activity types, and add-to-cart mode
                // with the regular price range when there is no activity. A goodsShow of null or 1
                // is required; any other value leaves the click without effect.
                if (skuDialog != null) {
                    if (infoDto.getGoodsShow() == null || infoDto.getGoodsShow() == 1) {
                        if (this.activityInfo != null && activityInfo.getActivityType() == 30) {
                            skuDialog.showGroup(toDisDecimal(minActivity, maxActivity), null);
                        } else if (this.activityInfo != null && activityInfo.getActivityType() != 30) {
                            skuDialog.showBuy(toDisDecimal(minActivity, maxActivity), null, 3);
                        } else {

                            skuDialog.showAddCart(toDisDecimal(minDecimal, maxDecimal), toDisDecimal(minDecimal, maxDecimal), 1);
                        }
                    }
                }
                break;
            case R.id.ll_service:
                // The dialog is built once. Its tip comes from refundType 1, 2 or 3, the same
                // mapping fillData uses for tvService, and any other value leaves the tip unset.
                if (goodsServiceDialog==null){
                    goodsServiceDialog=new GoodsServiceDialog(mContext);
                    if (infoDto.getRefundType()==1){
                        goodsServiceDialog.setTip(R.string.serven_refund);
                    }else if (infoDto.getRefundType()==2){
                        goodsServiceDialog.setTip(R.string.no_refund);
                    }else if (infoDto.getRefundType()==3){
                        goodsServiceDialog.setTip(R.string.three_refund);
                    }
                }
                goodsServiceDialog.show();
                break;
            case R.id.btn_store:
            case R.id.tv_bottom_shop:
                // The store button and the bottom shop label both open the store screen with the
                // goods' store id.
                Bundle b0=new Bundle();
                b0.putLong("storeId",infoDto.getStoreId());
                startActivity(b0,StoreMainActivity.class);
                break;
            case R.id.iv_play:
                // Plays the goods video in PlayerActivity.
                Bundle b=new Bundle();
                b.putString("vedio",infoDto.getGoodsVedio());
                // The first banner image, when there is one, is passed as the video cover.
                b.putString("image",infoDto.getGoodsBanner().isEmpty() ? null : infoDto.getGoodsBanner().get(0));
                startActivity(b,PlayerActivity.class);
                break;
            case R.id.ll_group_toast:
                // Created on the first tap and reused for later taps.
                if (groupToastDialog == null) {
                    groupToastDialog = new GroupToastDialog(mContext);
                }
                groupToastDialog.show();
                break;
            case R.id.tv_group_more:
                // Lists the group orders for this goods and activity on their own screen.
                Bundle b1 = new Bundle();
                b1.putString("goodsId", mGoodsId);
                b1.putString("activityId", mActivityId);
                startActivity(b1, GroupOrderListActivity.class);
                break;
            case R.id.ll_buy_single:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // If a SKU was already chosen through the dialog's confirm or payNow callbacks,
                // the click goes straight to settlement with activity type 1. Otherwise the dialog
                // opens in single-purchase mode with the single price range.
                if (!StringUtil.isEmpty(selectSku)) {
                    buyNow(1, 0);
                } else {
                    if (skuDialog != null) {
                        if (infoDto.getGoodsShow() == null || infoDto.getGoodsShow() == 1) {

                            skuDialog.showSingleGroup(toDisDecimal(minSingle, maxSingle), null);
                        }
                    }
                }
                break;
            case R.id.ll_open_group:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // Works like the single-purchase case, but uses activity type 2 and the group
                // price range.
                if (!StringUtil.isEmpty(selectSku)) {
                    buyNow(2, 0);
                } else {
                    if (skuDialog != null) {
                        if (infoDto.getGoodsShow() == null || infoDto.getGoodsShow() == 1) {
                            skuDialog.showGroup(toDisDecimal(minActivity, maxActivity), null);
                        }
                    }
                }
                break;
            case R.id.bt_coupon:
                if (couponDialog == null) {
                    couponDialog = new CouponDialog(mContext, mGoodsId);
                }
                couponDialog.show();
                break;
            case R.id.tv_bottom_collect:
                // Adding a favourite requires login.
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                collect();
                break;
            case R.id.tv_bottom_custom:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // Starts a customer-service chat session through HXKFChatUtil.
                HXKFChatUtil.startSession(mContext, null);
                break;
            case R.id.ibtn_back:
            case R.id.ibtn_back2:
                finish();
                break;
            case R.id.ibtn_share:
                if (mShareDialog != null) {
                    // Sharing waits for the detail response, because the dialog is given infoDto.
                    if (infoDto == null) return;
                    mShareDialog.show(infoDto);
                }
                break;
            case R.id.ibtn_shop_cart:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                Bundle b2 = new Bundle();
                // Opens MainActivity with index 3 in its bundle.
                b2.putInt("index", 3);
                startActivity(b2, MainActivity.class);
                break;
            case R.id.rb_goods:
                // Tab taps jump the scroll view. Sections other than the top are offset by
                // mTitleBarHeight so their tops sit just below the title bar.
                mSvRoot.scrollTo(0, 0);
                break;
            case R.id.rb_details:
                mSvRoot.scrollTo(0, mLlGoodsDetails.getTop() - mTitleBarHeight);
                break;
            case R.id.rb_recommend:
                mSvRoot.scrollTo(0, mLlRelatedProducts.getTop() - mTitleBarHeight);
                break;
            case R.id.rb_evaluate:
                mSvRoot.scrollTo(0, llEvaluate.getTop() - mTitleBarHeight);
                break;
            case R.id.btn_all_comment:
                // Opens the full evaluation list for this goods.
                Bundle b3 = new Bundle();
                b3.putString("goodsId", mGoodsId);
                startActivity(b3, GoodsEvaluationListActivity.class);
                break;
            case R.id.btn_add_cart:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // Makes the same dialog choice as the spec row, except that a non-group activity
                // opens add-to-cart mode with type 3 instead of buy mode.
                if (skuDialog != null) {
                    if (infoDto.getGoodsShow() == null || infoDto.getGoodsShow() == 1) {
                        if (this.activityInfo != null && activityInfo.getActivityType() == 30) {
                            skuDialog.showGroup(toDisDecimal(minActivity, maxActivity), null);
                        } else if (this.activityInfo != null && activityInfo.getActivityType() != 30) {
                            skuDialog.showAddCart(toDisDecimal(minActivity, maxActivity), null, 3);
                        } else {

                            skuDialog.showAddCart(toDisDecimal(minDecimal, maxDecimal), toDisDecimal(minDecimal, maxDecimal), 1);
                        }
                    }
                }
                break;
            case R.id.btn_buy_now:
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                // The button's label decides its action: the buy label starts a purchase and the
                // set_toast label registers a reminder. Any other label, such as the one set after
                // a reminder, does nothing.
                if (getString(R.string.buy).equals(btnBuyNow.getText().toString())) {
                    if (!StringUtil.isEmpty(selectSku)) {
                        buyNow(0, 0);
                    } else {
                        if (skuDialog != null) {
                            if (infoDto.getGoodsShow() == null || infoDto.getGoodsShow() == 1) {
                                // With no SKU chosen yet, the dialog opens in buy mode: type 3
                                // with the activity range, or type 5 with the regular range when
                                // there is no activity.
                                if (this.activityInfo != null) {
                                    skuDialog.showBuy(toDisDecimal(minActivity, maxActivity), null, 3);
                                } else {
                                    skuDialog.showBuy(toDisDecimal(minDecimal, maxDecimal), toDisDecimal(minDecimal, maxDecimal), 5);
                                }
                            }
                        }
                    }
                } else if (getString(R.string.set_toast).equals(btnBuyNow.getText().toString())) {
                    addToast();
                }
                break;
        }
    }

    /**
     * Registers a reminder for the current activity goods. A result of 1 disables the button and
     * changes its label, which takes it out of both branches of the btn_buy_now handler. Failures
     * go to showStatusMsg with LoginActivity passed along.
     */
    private void addToast() {
        showLoading();
        Api.ATI_API.addRemindMsg(activityInfo.getActivityId(), infoDto.getGoodsId(), infoDto.getActivityGoodsId()).enqueue(new CallBack<RemindResult>() {
            @Override
            public void success(RemindResult result) {
                dismissLoading();
                if (result.result == 1) {
                    btnBuyNow.setEnabled(false);
                    btnBuyNow.setText(R.string.toast_three_mini);
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Last SKU selection made in the SKU dialog. The single, group and buy buttons skip the dialog
     * once selectSku is non-empty.
     */
    private String selectSku;
    private String selectActivityGoodsId;
    private String selectActivitySkuId;
    /**
     * Read from the launch arguments. In a type-30 activity, fillData opens the group dialog for
     * the listed group order with this id.
     */
    private String groupOrderId;

    private Long selectStock;

    /**
     * Sends the current selection to the settlement screen. With an activity, activityType and the
     * activity ids are sent; without one, goodsType is sent and the activity ids are null. For
     * example, the single-buy button calls buyNow(1, 0), so an activity order goes out with type
     * 1. A stock of zero stops here with a toast.
     */
    private void buyNow(Integer activityType, Integer goodsType) {
        if(selectStock==0){
            showToast(R.string.stock_error);
            return;
        }
        if (activityInfo != null) {
            OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(),
                    activityInfo.getActivityId(), selectActivityGoodsId, selectActivitySkuId, mGoodsId, selectSku, null, selectStock, activityType, infoDto.getGoodsType());
        } else {
            OrderSettlementActivity.open(mContext, infoDto.getStoreId().toString(),
                    null, null, null, mGoodsId, selectSku, null, selectStock, goodsType, infoDto.getGoodsType());
        }

    }

    /**
     * Renders one detail response. It runs on every successful goodsDetail call, including the
     * refresh after a countdown ends, so it resets the views an earlier fill may have shown.
     */
    private void fillData(GoodsDetailsDto goodsDetailsDto) {
        infoDto = goodsDetailsDto.getGoodsDetailInfo();
        activityInfo = goodsDetailsDto.getActivityInfo();
        tvShopName.setText(infoDto.getStoreName());
        GlideUtil.loadPicture(infoDto.getStoreImg(), ivShopView);
        // Both timers are stopped before the banner and countdown are started again, so a refill
        // begins from a stopped state.
        mBannerView.stopTimer();
        tvTime.stop();
        List<String> goodsBannerList = infoDto.getGoodsBanner();
        // BannerView.start takes an array, so the list is copied into one. The list itself is kept
        // as the banner tag for the big-image viewer.
        String[] bannerList = new String[infoDto.getGoodsBanner().size()];
        for (int i = 0; i < goodsBannerList.size(); i++) {
            bannerList[i] = goodsBannerList.get(i);
        }
        tvBottomCollect.setChecked(infoDto.getFavGoods()==1);
        mBannerView.start(mContext, bannerList, null, 5000, mLlBvPosition, R.drawable.shape_bv_point_s, R.drawable.shape_bv_point_n);
        mBannerView.setTag(goodsBannerList);
        List<ProductsDto> products = infoDto.getProducts();
        // With one product, min and max get the same price, which later renders as a single value.
        // Activity and single prices are copied only when an activity exists.
        if (products.size() == 1) {
            minDecimal = products.get(0).getGoodsPrice();
            maxDecimal = products.get(0).getGoodsPrice();
            minMarketDecimal = products.get(0).getMarketPrice();
            maxMarketDecimal = products.get(0).getMarketPrice();
            if (activityInfo != null) {
                maxActivity = products.get(0).getActivityPrice();
                minActivity = products.get(0).getActivityPrice();
                maxSingle = products.get(0).getSinglePrice();
                minSingle = products.get(0).getSinglePrice();

            }
        } else {
            // With several products, each max starts at -1 and each min at Double.MAX_VALUE, and
            // the loop narrows them; prices of 10, 15 and 12 give min 10 and max 15. Activity and
            // single prices count only when an activity exists and the product carries that price.
            maxDecimal = -1D;
            minDecimal = Double.MAX_VALUE;
            maxMarketDecimal = -1D;
            minMarketDecimal = Double.MAX_VALUE;
            maxActivity = -1D;
            minActivity = Double.MAX_VALUE;
            maxSingle = -1D;
            minSingle = Double.MAX_VALUE;
            for (ProductsDto dto : products) {
                if (dto.getGoodsPrice() > maxDecimal) {
                    maxDecimal = dto.getGoodsPrice();
                }
                if (dto.getGoodsPrice() < minDecimal) {
                    minDecimal = dto.getGoodsPrice();
                }
                if (dto.getMarketPrice() > maxMarketDecimal) {
                    maxMarketDecimal = dto.getMarketPrice();
                }
                if (dto.getMarketPrice() < minMarketDecimal) {
                    minMarketDecimal = dto.getMarketPrice();
                }
                if (activityInfo != null && dto.getActivityPrice() != null) {
                    if (dto.getActivityPrice() > maxActivity) {
                        maxActivity = dto.getActivityPrice();
                    }
                    if (dto.getActivityPrice() < minActivity) {
                        minActivity = dto.getActivityPrice();
                    }
                    if (dto.getSinglePrice() != null && dto.getSinglePrice() > maxSingle) {
                        maxSingle = dto.getSinglePrice();
                    }
                    if (dto.getSinglePrice() != null && dto.getSinglePrice() < minSingle) {
                        minSingle = dto.getSinglePrice();
                    }
                }
            }
        }
        // The headline price uses the activity range when there is an activity and the regular
        // range otherwise. The market price below it is struck through.
        if (activityInfo != null) {
            mTvGoodsPrice.setText(changDisize(StringUtil.to2Decimal(minActivity),StringUtil.to2Decimal(maxActivity)));
        } else {
            mTvGoodsPrice.setText(changDisize(StringUtil.to2Decimal(minDecimal),StringUtil.to2Decimal(maxDecimal)));
        }
        tvMarketPrice.setText(changDisize(StringUtil.to2Decimal(minMarketDecimal),StringUtil.to2Decimal(maxMarketDecimal)));
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvGoodsName.setText(infoDto.getGoodsName());
        // A null or zero freight amount shows the no-shipping text; otherwise the fee is shown
        // with two decimals.
        if (infoDto.getFreightAmount()==null||infoDto.getFreightAmount().doubleValue()==0){
            tvGoodsShipping.setText(R.string.no_shipping);
        }else {
            tvGoodsShipping.setText(String.format(getString(R.string.shiping_fee_format), StringUtil.to2Decimal(infoDto.getFreightAmount())));
        }
        if (infoDto.getRefundType()==1){
            tvService.setText(R.string.serven_refund);
        }else if (infoDto.getRefundType()==2){
            tvService.setText(R.string.no_refund);
        }else if (infoDto.getRefundType()==3){
            tvService.setText(R.string.three_refund);
        }

        tvGoodsSale.setText(String.format(getString(R.string.sale_format), ""+infoDto.getSaleNum()));
        // A new SKU dialog is built for each response, so it holds the specs, products and
        // purchase limit from the latest detail.
        skuDialog = new SKUDialog(mContext);
        skuDialog.setData(infoDto.getGoodsImage(), infoDto.getSpecItemList(), infoDto.getProducts(),infoDto.getMaxNumBuy());
        skuDialog.setCallBack(new SKUDialog.CallBack() {
            @Override
            public void selectSkuData(String sku) {
                // Shows the chosen spec text on the spec row.
                tvSpec.setText(sku);
            }

            @Override
            public void addCart(String selectSku, String selectActivityGoodsId, String selectActiviySkuId, Long stock) {
                // The cart path does not store the selection; it passes the selection straight to
                // addShopCart.
                addShopCart(selectSku, selectActivityGoodsId, selectActiviySkuId, stock);
            }

            @Override
            public void payNow(String selectSku, String selectActivityGoodsId, String selectActiviySkuId, Long stock, boolean isOpenGroup) {
                // Stores the selection, then maps it to an order type. In a type-30 activity,
                // opening a group gives 2 and joining gives 1. Other activities give 0, and so
                // does the case with no activity.
                selectStock = stock;
                GoodsDetailsActivity.this.selectSku = selectSku;
                GoodsDetailsActivity.this.selectActivitySkuId = selectActiviySkuId;
                GoodsDetailsActivity.this.selectActivityGoodsId = selectActivityGoodsId;
                if (activityInfo != null) {
                    int activityType = 0;
                    if (activityInfo.getActivityType() == 30) {
                        if (isOpenGroup) {
                            activityType = 2;
                        } else {
                            activityType = 1;
                        }
                    }
                    buyNow(activityType, activityType);
                } else {
                    buyNow(0, 0);
                }

            }

            @Override
            public void comfirm(String selectSku, String selectActivityGoodsId, String selectActiviySkuId, Long stock) {
                // Stores the selection without placing an order. Later taps on the single, group
                // or buy buttons then skip the dialog.
                GoodsDetailsActivity.this.selectSku = selectSku;
                GoodsDetailsActivity.this.selectActivityGoodsId = selectActivityGoodsId;
                GoodsDetailsActivity.this.selectActivitySkuId = selectActiviySkuId;
                GoodsDetailsActivity.this.selectStock = stock;
            }
        });
        // Comments are rendered only when the list is non-empty. The count comes from
        // countEvaluate, and each entry becomes a row in llComment, which is cleared first so a
        // refill does not duplicate rows.
        if (infoDto.getEvaluateVos() != null && infoDto.getEvaluateVos().size() > 0) {
            tvCommentNum.setText("(" + infoDto.getCountEvaluate() + ")");
            if (infoDto.getEvaluateVos().size() == 0) {
                tvNotComment.setVisibility(View.VISIBLE);
                btnAllComment.setVisibility(View.GONE);
            } else {
                tvNotComment.setVisibility(View.INVISIBLE);
                btnAllComment.setVisibility(View.VISIBLE);
                llComment.removeAllViews();
                for (GoodsDetailsDto.EvaluateDto evaluateDto : infoDto.getEvaluateVos()) {
                    addCommentItem(evaluateDto);
                }
            }
        } else {
            tvCommentNum.setText("(0)");
            tvNotComment.setVisibility(View.VISIBLE);
            btnAllComment.setVisibility(View.GONE);
        }

        // Without a video, the video option and cover pane are hidden and the image banner is
        // checked. With a video, the first banner image becomes the cover and the cover pane is
        // shown first.
        if (StringUtil.isEmpty(goodsDetailsDto.getGoodsDetailInfo().getGoodsVedio())){
            radioVedio.setVisibility(View.GONE);
            rlBannerImage.setVisibility(View.GONE);
            radioGroup.check(R.id.image);
            rlBannerImage.setVisibility(View.GONE);
            mRlBannerRoot.setVisibility(View.VISIBLE);
        }else {
            if (bannerList.length>0){
                GlideUtil.loadPicture(bannerList[0],bannerImage);
            }
            radioVedio.setVisibility(View.VISIBLE);
            rlBannerImage.setVisibility(View.VISIBLE);
            mRlBannerRoot.setVisibility(View.GONE);
        }
        // The activity-only views are hidden before the branch, so only the parts the current
        // activity type needs are shown again.
        activityView.setVisibility(View.GONE);
        rlProgress.setVisibility(View.GONE);
        // The goods description is HTML from mobileBody, loaded with no base URL.
        mWvGoods.loadDataWithBaseURL(null,infoDto.getMobileBody(),"text/html", "UTF-8",null);
        groupContainer.setVisibility(View.GONE);
        if (this.activityInfo != null) {
            // The activity type picks the layout. Type 20 keeps the normal cart and buy buttons
            // and, with status 20, adds the activity title and the struck-through regular price.
            // Types 10 and 30 show the price block; with status 20 it holds a countdown, and with
            // any other status it holds the start time. Type 30 also shows the group section and
            // replaces the cart and buy buttons with the single and group buttons.
            switch (activityInfo.getActivityType()) {
                case 20:
                    LogUtil.e("GoodsDetailsActivity", "活动商品");
                    tvSalePrice.setText(changDisize(StringUtil.to2Decimal(minActivity),StringUtil.to2Decimal(maxActivity)));
                    if (this.activityInfo.getActivityStatus() == 20) {
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal),StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        activityView.setVisibility(View.VISIBLE);
                        activityView.setText(R.string.promise);
                        mLlCouponPromotion.setVisibility(View.VISIBLE);
                        mTvCouponPromotion.setText(activityInfo.getActivityTitle());
                    }
                    llOpenGroup.setVisibility(View.GONE);
                    llBuySingle.setVisibility(View.GONE);
                    btnAddCart.setVisibility(View.VISIBLE);
                    btnBuyNow.setVisibility(View.VISIBLE);
                    mLlCouponRoot.setVisibility(View.GONE);
                    break;
                case 10:
                    LogUtil.e("GoodsDetailsActivity", "秒杀商品");
                    mLlSeckillPriceRoot.setVisibility(View.VISIBLE);

                    tvSalePrice.setText(changDisize(StringUtil.to2Decimal(minActivity),StringUtil.to2Decimal(maxActivity)));
                    // Any status other than 20 shows the start date and time. The button label
                    // then depends on isRemind: 1 gives the same label that addToast sets on
                    // success, and anything else gives set_toast.
                    if (this.activityInfo.getActivityStatus() != 20) {
                        mLlGoodsPrice.setVisibility(View.VISIBLE);

                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.c2_2_qiang_bg2);
                        limitTitle.setVisibility(View.GONE);
                        tvSalenum.setVisibility(View.GONE);
                        limitTitle.setText(DateUtil.parseToString(this.activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                        tvTime.setText(String.format(getString(R.string.open_seck), DateUtil.parseToString(this.activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm")));
                        activityType.setText(R.string.seckill_start);
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal),StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        if (this.activityInfo.getIsRemind() != null && this.activityInfo.getIsRemind() == 1) {
                            btnBuyNow.setText(R.string.toast_three_mini);
                        } else {
                            btnBuyNow.setText(R.string.set_toast);
                        }

                    } else {
                        rlProgress.setVisibility(View.VISIBLE);
                        // The sold share drives the progress bar. 10 sold out of a stock of 100
                        // gives 0.1, which is under 0.2, so the bar shows 90 with the
                        // activiting_start text. 50 out of 100 gives 0.5, so both the bar and the
                        // text show 50%.
                        Double soldRatio = goodsDetailsDto.getGoodsDetailInfo().getActivitySaleNum() * 1.0 / goodsDetailsDto.getGoodsDetailInfo().getStock();
                        if (soldRatio<0.2){
                            Double remainingPercent = 100-soldRatio*100;
                            progressText.setText(R.string.activiting_start);
                            progress.setProgress(remainingPercent.intValue());
                        }else {
                            Double percent = soldRatio * 100;
                            progressText.setText(String.format(getString(R.string.activity_persent), (percent.intValue()) + "%"));
                            progress.setProgress(percent.intValue());
                        }
                        activityType.setText(R.string.seckill_price);
                        mLlGoodsPrice.setVisibility(View.GONE);
                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.c2_2_qiang_bg);
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal),StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvSalenum.setText(String.format(getString(R.string.sale_label), "" + goodsDetailsDto.getGoodsDetailInfo().getActivitySaleNum()));
                        limitTitle.setVisibility(View.GONE);
                        // The activity's times value is multiplied by 1000 before the countdown
                        // starts. When the countdown ends, goodsDetail reloads the screen so the
                        // layout for the new state is drawn.
                        tvTime.start(this.activityInfo.getTimes() * 1000);
                        tvTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
                            @Override
                            public void onTimeCallBack(TimeTextView v, String h, String m, String s) {
                                v.setText(getString(R.string.limit_end) + String.format("%s:%s:%s", h, m, s));
                            }
                        });
                        tvTime.setOnCountdownEndListener(new TimeTextView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(TimeTextView v) {
                                goodsDetail();
                            }
                        });
                        // In this state the buy label routes btn_buy_now to a purchase.
                        btnBuyNow.setText(R.string.buy);
                    }
                    llOpenGroup.setVisibility(View.GONE);
                    llBuySingle.setVisibility(View.GONE);
                    btnAddCart.setVisibility(View.VISIBLE);
                    btnBuyNow.setVisibility(View.VISIBLE);
                    mLlCouponRoot.setVisibility(View.GONE);
                    break;
                case 30:
                    LogUtil.e("GoodsDetailsActivity", "团购商品");
                    groupContainer.setVisibility(View.VISIBLE);
                    // The group list is replaced on each fill. A groupOrderId from the launch
                    // arguments opens the dialog for the matching open group.
                    if (goodsDetailsDto.getGroupList() != null) {
                        tvGroupNum.setText(String.format(getString(R.string.group_num_format), "" + goodsDetailsDto.getGroupList().size()));
                        getGroupList.clear();
                        getGroupList.addAll(goodsDetailsDto.getGroupList());
                        groupOrderListAdapter.notifyDataSetChanged();
                        // The loop stops at the first group order whose id matches the launch
                        // argument.
                        if (!StringUtil.isEmpty(groupOrderId)) {
                            for (OrderMemberResult orderMemberResult : getGroupList) {
                                if (orderMemberResult.groupOrderId.equals(groupOrderId)) {
                                    groupDialog.showData(orderMemberResult);
                                    break;
                                }
                            }
                        }
                    }
                    // The group hint row is shown for group goods; tapping it opens
                    // GroupToastDialog.
                    llGroupToast.setVisibility(View.VISIBLE);
                    mLlSeckillPriceRoot.setVisibility(View.VISIBLE);
                    tvSalePrice.setText(changDisize(StringUtil.to2Decimal(minActivity),StringUtil.to2Decimal(maxActivity)));
                    activityType.setText(R.string.group);
                    // For any status other than 20, the group button is shown but disabled, while
                    // single purchase stays available. The bottom prices come from infoDto's
                    // activity and single prices.
                    if (this.activityInfo.getActivityStatus() != 20) {
                        mLlGoodsPrice.setVisibility(View.VISIBLE);

                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.c2_2_qiang_bg2);
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal),StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        limitTitle.setText(DateUtil.parseToString(this.activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                        tvTime.setText(String.format(getString(R.string.open_seck), DateUtil.parseToString(this.activityInfo.getStartTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm")));
                        llOpenGroup.setEnabled(false);
                        llOpenGroup.setVisibility(View.VISIBLE);
                        llBuySingle.setVisibility(View.VISIBLE);
                        btnAddCart.setVisibility(View.GONE);
                        btnBuyNow.setVisibility(View.GONE);
                        tvSalenum.setVisibility(View.GONE);
                        mLlCouponRoot.setVisibility(View.GONE);
                        tvPirceBottom.setText(String.format(getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getActivityPrice())));
                        tvPriceSingleBottom.setText(String.format(getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getSinglePrice())));
                    } else {

                        // For status 20, the countdown runs under the limit_end title and reloads
                        // the detail when it ends. Both the group and single buttons are shown.
                        mLlGoodsPrice.setVisibility(View.GONE);
                        mLlSeckillPriceRoot.setBackgroundResource(R.drawable.c2_2_qiang_bg);
                        tvMarketPriceTip.setText(changDisize(StringUtil.to2Decimal(minDecimal),StringUtil.to2Decimal(maxDecimal)));
                        tvMarketPriceTip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvSalenum.setText(String.format(getString(R.string.sale_label), "" + goodsDetailsDto.getGoodsDetailInfo().getActivitySaleNum()));
                        limitTitle.setText(R.string.limit_end);
                        tvTime.start(this.activityInfo.getTimes() * 1000);
                        tvTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
                            @Override
                            public void onTimeCallBack(TimeTextView v, String h, String m, String s) {
                                v.setText(String.format("%s:%s:%s", h, m, s));
                            }
                        });
                        tvTime.setOnCountdownEndListener(new TimeTextView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(TimeTextView v) {
                                goodsDetail();
                            }
                        });
                        llOpenGroup.setVisibility(View.VISIBLE);
                        llBuySingle.setVisibility(View.VISIBLE);
                        btnAddCart.setVisibility(View.GONE);
                        btnBuyNow.setVisibility(View.GONE);
                        mLlCouponRoot.setVisibility(View.GONE);
                        tvPirceBottom.setText(String.format(getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getActivityPrice())));
                        tvPriceSingleBottom.setText(String.format(getString(R.string.money_format), StringUtil.to2Decimal(infoDto.getSinglePrice())));
                    }

                    break;
            }
        } else {

            // With no activity, only the regular cart and buy buttons show.
            mLlSeckillPriceRoot.setVisibility(View.GONE);
            llOpenGroup.setVisibility(View.GONE);
            llBuySingle.setVisibility(View.GONE);
            btnAddCart.setVisibility(View.VISIBLE);
            btnBuyNow.setVisibility(View.VISIBLE);
            mLlCouponRoot.setVisibility(View.GONE);
        }

        // Recommended goods replace the adapter's backing list. The adapter is notified
        // even when none arrive.
        mGoodsDatas.clear();
        if (goodsDetailsDto.getGoodsDetailInfo().getRecommendProducts() != null&&goodsDetailsDto.getGoodsDetailInfo().getRecommendProducts().size()>0) {
            mGoodsDatas.addAll(goodsDetailsDto.getGoodsDetailInfo().getRecommendProducts());
        }
        mGoodsAdapter.notifyDataSetChanged();

        // A goodsShow other than null or 1 shows the off_bottom view. The same condition blocks
        // the SKU dialog in the click handler.
        if (goodsDetailsDto.getGoodsDetailInfo().getGoodsShow()!=null&&goodsDetailsDto.getGoodsDetailInfo().getGoodsShow()!=1){
            findViewById(R.id.off_bottom).setVisibility(View.VISIBLE);
        }

        // The praise degree is formatted into the evalute_goods_ray string.
        evaluateRay.setText(String.format(getString(R.string.evalute_goods_ray),goodsDetailsDto.getGoodsDetailInfo().getPraiseDegree()));
    }

    /**
     * Builds one comment row and appends it to llComment. A null score, or one outside 0 to 5,
     * shows 5 stars. The reply line appears only when there is a reply, and tapping the row opens
     * the evaluation detail.
     */
    private void addCommentItem(GoodsDetailsDto.EvaluateDto evaluateDto) {
        View itemView = inflater.inflate(R.layout.item_goods_comment, null);
        CircleImageView avatarView = itemView.findViewById(R.id.iv_avatar);
        TextView nameView = itemView.findViewById(R.id.tv_name);
        ScaleRatingBar ratingBar = itemView.findViewById(R.id.ratingbar);
        TextView contentView = itemView.findViewById(R.id.tv_content);
        TextView dataView = itemView.findViewById(R.id.tv_date);
        RecyclerView pictureView = itemView.findViewById(R.id.rv_picture);
        TextView tvReply = itemView.findViewById(R.id.tv_reply);
        GlideUtil.loadPicture(evaluateDto.getMemberAvatar(), avatarView);
        nameView.setText(evaluateDto.getMemberName());
        if (evaluateDto.getScores() != null && evaluateDto.getScores() <= 5 && evaluateDto.getScores() >= 0) {
            ratingBar.setRating(evaluateDto.getScores());
        } else {
            ratingBar.setRating(5);
        }

        if (StringUtil.isEmpty(evaluateDto.getReply())) {
            tvReply.setVisibility(View.GONE);

        } else {
            tvReply.setVisibility(View.VISIBLE);
            tvReply.setText(evaluateDto.getReply());
        }
        contentView.setText(evaluateDto.getContent());
        dataView.setText(evaluateDto.getCreateTime());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckEvaluationActivity.open(mContext, evaluateDto.getId(), null);
            }
        });
        List<String> datas = new ArrayList<>();
        // gevalImage is a comma-separated list, and empty parts are skipped, so "a.jpg,,b.jpg"
        // yields two pictures. They show in a three-column grid, and a tap opens the big-image
        // viewer at that position.
        if (evaluateDto.getGevalImage() != null && !"".equals(evaluateDto.getGevalImage())) {
            String[] strings = evaluateDto.getGevalImage().split(",");
            for (String string : strings) {
                if (!StringUtil.isEmpty(string)) {
                    datas.add(string);
                }
            }
        }
        CheckEvaluationPictureAdapter mAdapter = new CheckEvaluationPictureAdapter(datas);
        pictureView.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // datas is created above as an ArrayList, so this cast holds.
                BigImageShowActivity.start(mContext, (ArrayList<String>) datas, position);
            }
        });
        llComment.addView(itemView);
    }

    /**
     * 获取商品详情
     */
    private void goodsDetail() {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        // The store id comes from Hawk storage under current_store_id, or 0 when unset. activityId
        // is added only when it is non-empty.
        mParams.put("storeId", Hawk.get("current_store_id", 0L));
        mParams.put("goodsId", mGoodsId);
        if (!StringUtil.isEmpty(mActivityId)) {
            mParams.put("activityId", mActivityId);
        }
        Api.HOME_API.goodsDetail(mParams).enqueue(new CallBack<GoodsDetailsDto>() {
            @Override
            public void success(GoodsDetailsDto result) {
                // fillData runs before the loading state is dismissed and the content is shown.
                fillData(result);
                dismissLoading();
                showContent();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Cart badge, bound like the other views and updated by getCartCount.
     */
    @BindView(R.id.tv_cart_count)
    TextView mTvCartCount;

    /**
     * 购物车数量
     */
    private void getCartCount() {
        // A null or zero count hides the badge, and any other count is shown. A failed request
        // leaves the badge as it was.
        Api.SHOP_CART_API.count().enqueue(new CallBack<PersonCenterDto>() {
            @Override
            public void success(PersonCenterDto result) {
                if (result.carCount == null || result.carCount == 0) {
                    mTvCartCount.setText("0");
                    mTvCartCount.setVisibility(View.GONE);
                } else {
                    mTvCartCount.setText(String.valueOf(result.carCount));
                    mTvCartCount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    /**
     * Adds the chosen SKU through SHOP_CART_API.add, sending the launch mActivityId along with the
     * dialog's activity ids. A stock of zero stops first with a toast. On success it sets
     * ShopCartFragment.UPDATE_CART to true and shows update_success.
     */
    private void addShopCart(String selectSku, String selectActivityGoodsId, String selectActiviySkuId, Long stock) {
        if (stock ==0){
            showToast(R.string.stock_error);
            return;
        }
        showLoading();
        Api.SHOP_CART_API.add(mGoodsId, selectSku, mActivityId, selectActivityGoodsId, selectActiviySkuId,null,stock,null)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        ShopCartFragment.UPDATE_CART = true;
                        dismissLoading();

                        showToast(getString(R.string.update_success));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    /**
     * The coupon list is loaded into couponDialog, and the first coupon's activityTitle is shown
     * on the coupon row. An empty list makes the row INVISIBLE, so it keeps its space. Failures
     * are ignored.
     */
    private void loadCoupon() {
        Api.ATI_API.goodsDetailCoupon(mGoodsId).enqueue(new CallBack<List<CouponListDto>>() {
            @Override
            public void success(List<CouponListDto> result) {
                couponDialog.loadData(result);
                if (result.size() > 0) {
                    mLlCoupon.setVisibility(View.VISIBLE);
                    mTvCoupon.setText(result.get(0).activityTitle);
                } else {
                    mLlCoupon.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    /**
     * 收藏
     */
    private void collect() {
        // Sends the favourite request with 1 for this goods. Success only dismisses the loading
        // state; the checkbox shows the state that the tap itself toggled.
        showLoading();
        Api.CATEGORY_API.favGoods(mGoodsId, null, 1).enqueue(new CallBack<String>() {
            @Override
            public void success(String result) {
                dismissLoading();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Activity label, hidden at each fill and shown again only for type 20 with status 20.
     */
    @BindView(R.id.activity)
    TextView activityView;
    GroupOrderListAdapter groupOrderListAdapter;
    private LayoutInflater inflater;

    /**
     * Detail from the last response, null until the first success. fillData and the click handlers
     * read their ids, prices and flags from it.
     */
    GoodsDetailsDto.DetailInfoDto infoDto;

    private List<OrderMemberResult> getGroupList;
    private GroupDialog groupDialog;

    /**
     * Null when the goods has no activity. fillData and the click handlers branch on it.
     */
    private GoodsDetailsDto.ActivityInfoDto activityInfo;
    /**
     * The range fields start at sentinel values so the first price compared replaces them.
     * fillData resets them before scanning several products.
     */
    private Double maxDecimal = -1D;
    private Double minDecimal = Double.MAX_VALUE;
    private Double maxMarketDecimal = -1D;
    private Double minMarketDecimal = Double.MAX_VALUE;
    private Double maxActivity = -1D;
    private Double minActivity = Double.MAX_VALUE;
    private Double maxSingle = -1D;
    private Double minSingle = Double.MAX_VALUE;
    /**
     * Formats a price or range with the decimal part at 0.6 size. Equal strings such as "9.90"
     * shrink from the dot to the end. Different strings build "12.50~15.00", where indexOf(".") is
     * 2, so ".50" shrinks, and lastIndexOf(".") is 8, so ".00" shrinks; each span covers the dot
     * plus two characters.
     */
    public static SpannableString changDisize(String min,String max) {
        SpannableString builder = null;
        if (min.equals(max)) {
            builder = new SpannableString(min);
            if (min.contains(".")) {
                int start = min.indexOf(".");
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
                builder.setSpan(sizeSpan, start, min.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            String price = min+"~"+max;
            builder = new SpannableString(price);
            if (min.contains(".")) {
                int start = price.indexOf(".");
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
                builder.setSpan(sizeSpan, start, start+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (max.contains(".")) {
                int start = price.lastIndexOf(".");
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
                builder.setSpan(sizeSpan, start, start+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
    /**
     * Plain-text price for the SKU dialog. Equal values give one price, such as "9.90", and
     * different ones give "10.00~15.00". Double.equals compares values, so two separate instances
     * of 10.0 count as equal.
     */
    public static String toDisDecimal(Double min,Double max){
        if (min.equals(max)) {
            return StringUtil.to2Decimal(min);
        } else {
            return StringUtil.to2Decimal(min)+"~"+StringUtil.to2Decimal(max);
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy so its resources are released along
        // with the screen.
        mWvGoods.destroy();
        super.onDestroy();
    }
}
