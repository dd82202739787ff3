/*
 * Drives the order checkout screen: it asks the server to price the order, shows the address,
 * goods, coupon, promotion, points and totals, and submits the order. The screen is opened either
 * with cart ids or with buy-now parameters. When no cart ids arrive, the first pricing call uses
 * buyNow and keeps the cart ids it returns, so later re-pricings go through checkout with those
 * ids. The initial load, each address pick and each coupon pick call checkout, whose success hands
 * the CheckoutDto to doCheckOut; doCheckOut fills every view and keeps the result in checkoutDto
 * for the click handlers. Address and invoice choices come back through onActivityResult under
 * request codes 20008 and 20009.
 */
package com.vellevo.wjshop.ui.cart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.NListView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.SelectCouponDialog;
import com.vellevo.wjshop.dialog.adapter.SelectCouponAdapter;
import com.vellevo.wjshop.ui.cart.adapter.SettlementAdapter;
import com.vellevo.wjshop.ui.cart.dto.CheckCouponParamter;
import com.vellevo.wjshop.ui.cart.dto.CheckoutDto;
import com.vellevo.wjshop.ui.cart.dto.CouponSettle;
import com.vellevo.wjshop.ui.cart.dto.StoreCartListBean;
import com.vellevo.wjshop.ui.order.ApplyInvoiceActivity;
import com.vellevo.wjshop.ui.order.dto.SubmitOrderDto;
import com.vellevo.wjshop.ui.user.dto.AddressListDto;

import java.util.ArrayList;
import java.util.List;

public class OrderSettlementActivity extends BaseActivity {
    /**
     * Bundle key for the cart ids; the buy-now fields use their own literal keys.
     */
    private static final String EXTAR_KEY_CARTIDS = "cartIds";

    /**
     * Coupon id and its activity id from the coupon dialog; both are null until a coupon is
     * picked, then sent with every checkout and with the submitted order.
     */
    private String couponId;
    private String couponActivity;
    /**
     * Chosen or server-returned address id; null means none yet, which submitOrder checks before
     * sending.
     */
    private String addressId = null;
    /**
     * Latest pricing result; null until the first checkout succeeds, and read by the points
     * toggle, the coupon loader and submitOrder.
     */
    private CheckoutDto checkoutDto;
    /**
     * Built on the first coupon tap and reused afterwards, so its list reflects the goods as
     * priced at that moment.
     */
    private SelectCouponDialog mSelectCouponDialog;
    private QuickAdapter goodsAdapter;
    private String mCartIds;
    /**
     * Buy-now parameters from the second open overload; they read back as empty strings or 0 when
     * the screen is opened from the cart.
     */
    private String storeId;
    private String activityId;
    private String activityGoodsId;
    private String activitySpecId;
    private String goodsId;
    private String specId;
    private String groupOrderId;
    private Long count;
    private Integer groupType;
    /**
     * Invoice id from the invoice screen; null until that screen returns, and 0 when no invoice is
     * wanted.
     */
    private Long invoiceId;

    @BindView(R.id.tv_tv_shipping_user)
    TextView mTvTvShippingUser;
    @BindView(R.id.tv_shipping_address)
    TextView mTvShippingAddress;
    @BindView(R.id.iv_address_more)
    ImageView mIvAddressMore;
    @BindView(R.id.ll_shipping_address)
    LinearLayout mLlShippingAddress;
    @BindView(R.id.ll_discount_root)
    LinearLayout mLlDiscountRoot;
    @BindView(R.id.btn_add_shipping_address)
    Button mBtnAddShippingAddress;
    @BindView(R.id.lv_goods)
    NListView lvGoods;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.btn_submit)
    BGButton mBtnSubmit;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.order_total)
    TextView orderTotal;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.point_status)
    ToggleButton pointStatus;
    @BindView(R.id.tv_amount_tip)
    TextView mTvAmountTip;
    @BindView(R.id.ll_point_root)
    LinearLayout llPointRoot;
    @BindView(R.id.tv_promise_discount)
    TextView tvPromiseDiscount;
    @BindView(R.id.ll_promise_root)
    LinearLayout llPromiseRoot;
    @BindView(R.id.et_order_notes)
    EditText etOrderNotes;

    /**
     * Set when any cart item carries an activity id and never cleared, so once true the coupon row
     * stays hidden for the rest of this screen's life.
     */
    private Boolean hasActivity = false;

    /**
     * Cart path: only the cart ids and goods type go into the bundle, so the buy-now fields read
     * back as defaults.
     */
    public static void open(BaseActivity baseActivity, String cartIds, Integer goodsType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_CARTIDS, cartIds);
        bundle.putInt("goodsType", goodsType);
        baseActivity.startActivity(bundle, OrderSettlementActivity.class);
    }

    /**
     * Buy-now path: no cart ids are stored, which makes checkout take the buyNow branch; count and
     * groupType are unboxed into the bundle, so neither may be null.
     */
    public static void open(BaseActivity baseActivity, String storeId, String activityId, String activityGoodsId, String activitySpecId,
                            String goodsId, String specId, String groupOrderId, Long count, Integer groupType,Integer goodsType) {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("activityId", activityId);
        bundle.putString("activityGoodsId", activityGoodsId);
        bundle.putString("activitySpecId", activitySpecId);
        bundle.putString("goodsId", goodsId);
        bundle.putString("specId", specId);
        bundle.putString("groupOrderId", groupOrderId);
        bundle.putLong("count", count);
        bundle.putInt("groupType", groupType);
        baseActivity.startActivity(bundle, OrderSettlementActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing keys default to empty strings and 0, so StringUtil.isEmpty(mCartIds) is how
        // checkout tells the two entry paths apart.
        mCartIds = bundle.getString(EXTAR_KEY_CARTIDS, "");
        storeId = bundle.getString("storeId", "");
        activityId = bundle.getString("activityId", "");
        activityGoodsId = bundle.getString("activityGoodsId", "");
        activitySpecId = bundle.getString("activitySpecId", "");
        goodsId = bundle.getString("goodsId", "");
        specId = bundle.getString("specId", "");
        groupOrderId = bundle.getString("groupOrderId", "");
        count = bundle.getLong("count", 0);
        groupType = bundle.getInt("groupType", 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_settlement;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.settle);
        // Each list row is one store group; getGoodsView renders that group's items.
        goodsAdapter = new QuickAdapter<StoreCartListBean>(mContext, R.layout.item_settlement_group) {
            @Override
            protected void convert(BaseAdapterHelper helper, StoreCartListBean item) {
                getGoodsView(helper, item);
            }
        };
        lvGoods.setAdapter(goodsAdapter);
        // Initial pricing call; the views stay empty until it succeeds.
        checkout(true, 1);
    }


    @SuppressLint("StringFormatInvalid")
    @OnClick({R.id.ll_discount_root, R.id.ll_shipping_address, R.id.btn_submit, R.id.btn_add_shipping_address, R.id.ll_invoice, R.id.point_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_discount_root:
                loadCoupon();
                break;
            case R.id.ll_shipping_address:
            case R.id.btn_add_shipping_address:
                // Request code 20008 brings the chosen address back to onActivityResult, and 20009
                // below brings back the invoice.
                SelectShippingAddressActivity.open(mContext, 20008);
                break;
            case R.id.btn_submit:
                submitOrder();
                break;
            case R.id.ll_invoice:
                ApplyInvoiceActivity.open(mContext, null, 20009);
                break;
            case R.id.point_status:
                // Assumes checkoutDto is already set. When checked, the payable total drops by the
                // points value and the discount line adds it: order 100, points 5 and coupon 10
                // give ¥95.00 payable and ¥15.00 discount. A null coupon price counts as 0.
                if (pointStatus.isChecked()) {
                    Double payAmount = checkoutDto.getOrderAmount() - checkoutDto.getRewardPointPrice();
                    mTvTotalAmount.setText(String.format("¥%s", StringUtil.to2Decimal(payAmount)));
                    orderTotal.setText(String.format("¥%s", StringUtil.to2Decimal(payAmount)));

                    Double couponPrice = checkoutDto.getCouponPrice() == null ? 0 : checkoutDto.getCouponPrice();
                    Double calResult = couponPrice + checkoutDto.getRewardPointPrice();
                    mTvAmount.setText("¥" + StringUtil.to2Decimal(checkoutDto.getOrderTotalPrice()) + "\n¥" + StringUtil.to2Decimal(checkoutDto.getShippingFee()) + "\n¥" + StringUtil.to2Decimal(calResult));
                } else {
                    // Unchecked restores the totals as doCheckOut shows them, with the order
                    // amount printed without to2Decimal.
                    mTvTotalAmount.setText(String.format("¥%s", checkoutDto.getOrderAmount()));
                    orderTotal.setText(String.format("¥%s", checkoutDto.getOrderAmount()));
                    mTvAmount.setText("¥" + StringUtil.to2Decimal(checkoutDto.getOrderTotalPrice()) + "\n¥" + StringUtil.to2Decimal(checkoutDto.getShippingFee()) + "\n¥" + StringUtil.to2Decimal(checkoutDto.getCouponPrice()));
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, so the invoice branch for null data runs only for an
        // OK result without an intent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 20008) {
            // Shows the picked address at once, then re-prices with its id; doCheckOut may then
            // replace addressId with the id of the address the server returns.
            AddressListDto.AddressDto addressDto = (AddressListDto.AddressDto) data.getSerializableExtra("address");
            mTvShippingAddress.setText(addressDto.areaInfo + addressDto.address);
            mTvTvShippingUser.setText(addressDto.name + addressDto.mobPhone);
            addressId = addressDto.addressId;
            checkout(true, 1);

        } else if (requestCode == 20009) {
            if (data != null) {
                // The extra keys are spelled invoceId and invoceSn; an id of 0 shows the
                // no-invoice text instead of a number.
                invoiceId = data.getLongExtra("invoceId", 0);
                if (invoiceId == 0) {
                    tvInvoice.setText(R.string.invoce_not_today);
                } else {
                    tvInvoice.setText(data.getStringExtra("invoceSn"));
                }
            } else {
                invoiceId = 0L;
                tvInvoice.setText(R.string.invoce_not_today);// 不开发票
            }

        }
    }

    private void submitOrder() {
        // An address is required, either as addressId or as a non-empty id in the last pricing
        // result.
        if (addressId == null && (checkoutDto.getAddress() == null || StringUtil.isEmpty(checkoutDto.getAddress().getAddressId()))) {
            showToast("请添加收货地址");
            return;
        }

        // Points are used only while the toggle is on; every doCheckOut resets it to off, so a
        // re-price cancels an earlier choice.
        int rewardStatus = pointStatus.isChecked() ? 1 : 0;
    Api.ORDER_API.submitOrder(mCartIds, etOrderNotes.getText().toString(), addressId, couponId, couponActivity, null, invoiceId, rewardStatus,activityId,activityGoodsId,
                activitySpecId,groupOrderId,groupType,1)
                .enqueue(new CallBack<SubmitOrderDto>() {
                    @Override
                    public void success(SubmitOrderDto result) {
                        // Raises ShopCartFragment's static update flag before moving to payment
                        // with the created order.
                        ShopCartFragment.UPDATE_CART = true;
                        PaymentOrderActivity.open(mContext, result, false);
                        finishSimple();//结束当前页面
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        showToast(errorMessage);
                    }
                });

    }

    /**
     * 查询优惠券
     */
    private void loadCoupon() {
        if (mSelectCouponDialog == null) {
            // Collects goods id, pay amount and quantity for every item in every store group and
            // sends them as one JSON string to fetch usable coupons.
            List<CheckCouponParamter> params = new ArrayList<>();
            for (StoreCartListBean bean : checkoutDto.getCartOrderVoList()) {
                for (StoreCartListBean.CartItemResultListBean listBean : bean.getCartItemResultList()) {
                    CheckCouponParamter datum = new CheckCouponParamter();
                    datum.setGoodsId(listBean.getGoodsId());
                    datum.setGoodsAmount(listBean.getGoodsPayAmount());
                    datum.setGoodsNum(listBean.getGoodsNum());
                    params.add(datum);
                }
            }
            showLoading();
            String json = JsonUtil.toJson(params);
            Api.SHOP_CART_API.getCoupons(json).enqueue(new CallBack<List<CouponSettle>>() {
                @Override
                public void success(List<CouponSettle> result) {
                    dismissLoading();
                    // A non-empty list gets a final no-coupon entry with an empty id so a coupon
                    // can be cleared; an empty list is shown as is.
                    if (result.size() > 0) {
                        CouponSettle obj = new CouponSettle();
                        obj.setCouponName(getString(R.string.not_use_coupon));
                        obj.setCouponId("");
                        result.add(obj);
                    }
                    mSelectCouponDialog = new SelectCouponDialog(mContext, result);
                    mSelectCouponDialog.setCallBack(new SelectCouponAdapter.CallBack() {
                        @Override
                        public void onClickItem(CouponSettle bean) {
                            // Stores the pick and re-prices; the no-coupon entry sends an empty
                            // couponId.
                            mTvDiscount.setText(bean.getCouponName());
                            couponId = bean.getCouponId();
                            couponActivity = bean.getActivityId();
                            checkout(true, 1);
                            mSelectCouponDialog.dismiss();
                        }
                    });
                    mSelectCouponDialog.show();
                }

                @Override
                public void fail(int errorCode, String errorMessage) {
                    dismissLoading();
                    showToast(errorMessage);
                }
            });
        } else {
            // Later taps reopen the cached dialog without a new request.
            mSelectCouponDialog.show();
        }
    }

    private void getGoodsView(BaseAdapterHelper helper, final StoreCartListBean bean) {
        // Every bind builds a fresh adapter and layout manager for that store's items in its own
        // nested RecyclerView.
        SettlementAdapter adapter = new SettlementAdapter(bean.getCartItemResultList());
        RecyclerView rvMain = helper.getView(R.id.rv_main);
        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        rvMain.setAdapter(adapter);
    }

    private void checkout(boolean isRefresh, int type) {
        showLoading();
        // No cart ids means the buy-now path; the cart ids that buyNow returns are kept, so the
        // next call uses checkout instead.
        if (StringUtil.isEmpty(mCartIds)) {
            Api.SHOP_CART_API.buyNow(storeId, activityId, activityGoodsId, activitySpecId, goodsId, specId, groupOrderId, count,
                    isRefresh, groupType, addressId)
                    .enqueue(new CallBack<CheckoutDto>() {
                        @Override
                        public void success(CheckoutDto result) {
                            mCartIds = result.getCartIds();
                            doCheckOut(result, isRefresh);
                            dismissLoading();
                        }

                        // Any pricing failure opens a dialog whose every button closes the screen.
                        @Override
                        public void fail(int errorCode, String errorMessage) {
                            dismissLoading();
                            showHintToast(errorMessage);
                        }
                    });
        } else {
            // type is passed through unchanged, and every caller in this class passes 1.
            Api.SHOP_CART_API.checkout(mCartIds, couponId, couponActivity, type,
                    "", addressId)
                    .enqueue(new CallBack<CheckoutDto>() {
                        @Override
                        public void success(CheckoutDto result) {
                            doCheckOut(result, isRefresh);
                            dismissLoading();
                        }

                        @Override
                        public void fail(int errorCode, String errorMessage) {
                            dismissLoading();
                            showHintToast(errorMessage);
                        }
                    });
        }

    }

    private void showHintToast(String errorMessage) {
        // Single-button hint; left, right and confirm all finish the activity, so the screen is
        // not left open without pricing.
        HintDialog hintDialog = new HintDialog(mContext, "", errorMessage, "确认");
        hintDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {
                finish();
            }

            @Override
            public void onClickRightBtn() {
                finish();
            }

            @Override
            public void onClickConfirm() {
                finish();
            }
        });
        hintDialog.show();
    }

    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    private void doCheckOut(CheckoutDto result, boolean isRefresh) {
        // Keeps the result for the click handlers before the views are updated.
        checkoutDto = result;
        // With an address the card is shown and addressId follows the server's address; without
        // one only the add-address button shows.
        if (result.getAddress() != null) {
            mLlShippingAddress.setVisibility(View.VISIBLE);
            mIvAddressMore.setVisibility(View.VISIBLE);
            mTvTvShippingUser.setVisibility(View.VISIBLE);
            mBtnAddShippingAddress.setVisibility(View.GONE);
            addressId = result.getAddress().getAddressId();
            mTvShippingAddress.setText(result.getAddress().getAreaInfo() + result.getAddress().getAddress());
            // The name is shortened by StringUtil.omitString with a length of 5 and placed before
            // the phone number.
            mTvTvShippingUser.setText(String.format("%s %s", StringUtil.omitString(result.getAddress().getName(), 5), result.getAddress().getMobPhone()));
        } else {
            mLlShippingAddress.setVisibility(View.GONE);
            mBtnAddShippingAddress.setVisibility(View.VISIBLE);
        }
        mLlShippingAddress.setEnabled(true);

        // Clears the list before addAll so a re-price replaces the store groups instead of
        // appending to them.
        goodsAdapter.clear();

        //判断是否有活动
        for (StoreCartListBean bean : result.getCartOrderVoList()) {
            for (StoreCartListBean.CartItemResultListBean listBean : bean.getCartItemResultList()) {
                if (listBean.getActivityId() != null) {
                    hasActivity = true;
                    break;
                }
            }
        }

        if (hasActivity) {
            mLlDiscountRoot.setVisibility(View.GONE);
        }
        goodsAdapter.addAll(result.getCartOrderVoList());
        // The coupon label is rewritten only on refresh. It shows the saved amount in yuan and the
        // coupon name, or the no-coupon text when the result names no coupon.
        if (isRefresh) {
            if (StringUtil.isEmpty(result.getCouponName())) {
                mTvDiscount.setText(getString(R.string.not_use_coupon));
            } else {
                mTvDiscount.setText(String.format("省%s元：%s", result.getCouponPrice(), result.getCouponName()));
            }
        }
        // The promotion row appears only when the result carries a promo price.
        if (result.getPromoPrice() != null) {
            llPromiseRoot.setVisibility(View.VISIBLE);
            tvPromiseDiscount.setText(StringUtil.to2Decimal(result.getPromoPrice()));
        } else {
            llPromiseRoot.setVisibility(View.GONE);
        }
        // Fills the point_consume template with the total point, the reward point and the reward
        // point price.
        tvPoint.setText(String.format(getString(R.string.point_consume), result.getTotalPoint() + "",
                result.getRewardPoint() + "", StringUtil.to2Decimal(result.getRewardPointPrice())));
        llPointRoot.setVisibility(View.VISIBLE);
        // Every result resets the points toggle, so the totals below are shown without points.
        pointStatus.setChecked(false);
        mTvAmountTip.setText("商品总价\n运费\n优惠金额");
        // Three lines that match the tip labels: goods total, shipping fee and coupon discount.
        mTvAmount.setText("¥" + StringUtil.to2Decimal(result.getOrderTotalPrice()) + "\n¥" + StringUtil.to2Decimal(result.getShippingFee()) + "\n¥" + StringUtil.to2Decimal(result.getCouponPrice()));
        mTvTotalAmount.setText(String.format("¥%s", result.getOrderAmount()));
        orderTotal.setText(String.format("¥%s", result.getOrderAmount()));
        // A non-refresh result triggers one follow-up refresh pricing; every caller in this class
        // passes true.
        if (!isRefresh) {
            checkout(true, 1);
        }
    }
}
