/*
 * Shows a bottom sheet where the user picks one value per spec and a quantity, matches the picked
 * values to a SKU, and reports the result through CallBack. setData must run before one of the
 * show methods. It copies the specs and SKUs, resets the selection and quantity, and rebuilds the
 * value chips; the show methods then set the action and price type, fill in prices and display the
 * dialog. Each chip click updates mSelected, looks up mProduct again with findProduct, and redraws
 * with refresh. Confirming sets mActed, so the dismiss listener only sends comfirm when the dialog
 * closes without a confirmed action.
 */
package com.vellevo.wjshop.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.dto.GoodsDetailsDto;
import com.vellevo.wjshop.ui.home.dto.ProductsDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格选择：每个规格选一个值，得到一个 SKU（ProductsDto），再选数量。
 * The quantity handed back is 0 when the chosen SKU has no stock, which the caller turns into the
 * stock error.
 */
public class SKUDialog extends Dialog {

    /**
     * 打开方式：加入购物车、立即购买、开团、单独购买
     */
    private static final int ACTION_ADD_CART = 1;
    private static final int ACTION_BUY = 2;
    private static final int ACTION_GROUP = 3;
    /**
     * ACTION_SINGLE is the only action priced from the single price. ACTION_BUY and ACTION_SINGLE
     * share the buy-now label and the payNow(false) path.
     */
    private static final int ACTION_SINGLE = 4;

    /**
     * 价格类型：3 活动价，其余按商品价
     */
    private static final int PRICE_ACTIVITY = 3;

    private ImageView mIvGoods;
    private TextView mTvPrice;
    private TextView mTvMarketPrice;
    private TextView mTvStock;
    private TextView mTvSelected;
    private LinearLayout mLlSpecs;
    private TextView mTvNum;
    private Button mBtnOk;

    private String mGoodsImage;
    private List<GoodsDetailsDto.SpecItemDto> mSpecItems = new ArrayList<>();
    private List<ProductsDto> mProducts = new ArrayList<>();
    /**
     * Purchase limit. When it is null or not positive, the plus button stops only at stock.
     */
    private Integer mMaxNumBuy;
    /**
     * 每个规格已选的值下标，-1 未选
     */
    private int[] mSelected = new int[0];
    /**
     * One list of chips per spec, in the same order as mSpecItems and mSelected, so refresh marks
     * chip j of spec i as selected when mSelected[i] == j.
     */
    private List<List<TextView>> mValueViews = new ArrayList<>();
    /**
     * The SKU matching the current selection. It is null while any spec is unpicked or no SKU has
     * that combination; confirm, quantity() and the dismiss callback all depend on it.
     */
    private ProductsDto mProduct;
    /**
     * Picked quantity, kept at 1 or more by the buttons. quantity() limits it to stock before it
     * is sent.
     */
    private long mNum = 1;
    private int mAction = ACTION_ADD_CART;
    /**
     * Set by open. PRICE_ACTIVITY makes priceOf prefer the activity price even when adding to cart
     * or buying.
     */
    private int mPriceType = 1;
    private CallBack mCallBack;
    /**
     * 本次打开后是否已经加购或购买，关闭时只在未操作时回传选择
     */
    private boolean mActed;

    /**
     * Builds a full-width window of content height, pinned to the bottom with a transparent
     * background, and wires the close, minus, plus and confirm buttons once. Later data changes
     * only rebuild the spec rows.
     */
    public SKUDialog(Context context) {
        super(context, R.style.base_dialog);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_sku, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        window.setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));

        mIvGoods = findViewById(R.id.iv_goods);
        mTvPrice = findViewById(R.id.tv_price);
        mTvMarketPrice = findViewById(R.id.tv_market_price);
        mTvStock = findViewById(R.id.tv_stock);
        mTvSelected = findViewById(R.id.tv_selected);
        mLlSpecs = findViewById(R.id.ll_specs);
        mTvNum = findViewById(R.id.tv_num);
        mBtnOk = findViewById(R.id.btn_ok);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower limit of 1: when mNum is 1, pressing minus does nothing.
                if (mNum > 1) {
                    mNum--;
                    mTvNum.setText(String.valueOf(mNum));
                }
            }
        });
        findViewById(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase limit is checked before stock. With limit 3 and stock 5, pressing
                // plus at 3 shows the limit toast and mNum stays 3.
                if (mMaxNumBuy != null && mMaxNumBuy > 0 && mNum >= mMaxNumBuy) {
                    showToast(String.format(getContext().getString(R.string.sku_max_num), mMaxNumBuy + ""));
                    return;
                }
                // With no resolved SKU, or a SKU of unknown stock, only the limit applies.
                // quantity() later limits the amount that is sent to the stock.
                if (mProduct != null && mProduct.getStock() != null && mNum >= mProduct.getStock()) {
                    showToast(getContext().getString(R.string.stock_error));
                    return;
                }
                mNum++;
                mTvNum.setText(String.valueOf(mNum));
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                // 只选规格不下单时，把选择交回商品页，下次购买直接使用
                if (!mActed && mProduct != null && mCallBack != null) {
                    // Uses the same quantity() rule as confirm, so a SKU with no stock is handed
                    // back with quantity 0.
                    mCallBack.comfirm(mProduct.getSpecId(), mProduct.getActivityGoodsId(), mProduct.getActivitySkuId(), quantity());
                }
            }
        });
    }

    /**
     * @param goodsImage   商品主图
     * @param specItemList 规格（如 颜色、尺码）
     * @param products     SKU 列表
     * @param maxNumBuy    限购数量，空或 0 不限
     */
    public void setData(String goodsImage, List<GoodsDetailsDto.SpecItemDto> specItemList, List<ProductsDto> products, Integer maxNumBuy) {
        // Copies the caller's lists into the dialog's own lists, so later changes to them do not
        // reach the dialog. A null list becomes empty.
        mGoodsImage = goodsImage;
        mSpecItems.clear();
        if (specItemList != null) mSpecItems.addAll(specItemList);
        mProducts.clear();
        if (products != null) mProducts.addAll(products);
        mMaxNumBuy = maxNumBuy;
        // Every spec starts unpicked (-1) and quantity goes back to 1, so a selection from earlier
        // data is not carried over.
        mSelected = new int[mSpecItems.size()];
        for (int i = 0; i < mSelected.length; i++) mSelected[i] = -1;
        mNum = 1;
        mProduct = null;
        buildSpecViews();
        // 只有一个 SKU 时直接选中
        if (mSpecItems.isEmpty() && mProducts.size() == 1) {
            // With no specs and exactly one SKU, that SKU becomes the product without any chips.
            mProduct = mProducts.get(0);
        } else if (mProducts.size() == 1) {
            // With specs and a single SKU, its value ids are mapped back to chip indices so those
            // chips show as picked. With no specs and several SKUs, mProduct stays null and
            // confirm only shows the please-select toast.
            selectByProduct(mProducts.get(0));
        }
        refresh();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 加入购物车
     */
    public void showAddCart(String price, String marketPrice, int priceType) {
        open(ACTION_ADD_CART, price, marketPrice, priceType);
    }

    /**
     * 立即购买
     */
    public void showBuy(String price, String marketPrice, int priceType) {
        open(ACTION_BUY, price, marketPrice, priceType);
    }

    /**
     * 发起拼团（活动价）
     */
    public void showGroup(String price, String marketPrice) {
        open(ACTION_GROUP, price, marketPrice, PRICE_ACTIVITY);
    }

    /**
     * 拼团商品单独购买（单买价）
     */
    public void showSingleGroup(String price, String marketPrice) {
        open(ACTION_SINGLE, price, marketPrice, 0);
    }

    /**
     * Shared by all four show methods. mActed is reset so each opening may report its selection on
     * close. The price passed in is shown first; refresh replaces it with the SKU price from
     * priceOf when a SKU is resolved and that price is not null.
     */
    private void open(int action, String price, String marketPrice, int priceType) {
        mAction = action;
        mPriceType = priceType;
        mActed = false;
        mTvPrice.setText(String.format("¥%s", price));
        // The market price is hidden when it is empty or equal to the shown price, e.g. price "99"
        // with market price "99".
        if (!StringUtil.isEmpty(marketPrice) && !marketPrice.equals(price)) {
            mTvMarketPrice.setVisibility(View.VISIBLE);
            mTvMarketPrice.setText(String.format("¥%s", marketPrice));
        } else {
            mTvMarketPrice.setVisibility(View.GONE);
        }
        // ACTION_BUY and ACTION_SINGLE both get the buy-now label.
        mBtnOk.setText(action == ACTION_ADD_CART ? R.string.sku_add_cart
                : action == ACTION_GROUP ? R.string.sku_open_group : R.string.sku_buy_now);
        refresh();
        show();
    }

    /**
     * Rebuilds one row per spec with one chip per value. Chips use px20dp of padding horizontally
     * and half of that vertically.
     */
    private void buildSpecViews() {
        mLlSpecs.removeAllViews();
        mValueViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int pad = getContext().getResources().getDimensionPixelOffset(R.dimen.px20dp);
        for (int i = 0; i < mSpecItems.size(); i++) {
            final int specIndex = i;
            GoodsDetailsDto.SpecItemDto item = mSpecItems.get(i);
            View row = inflater.inflate(R.layout.item_sku_spec, mLlSpecs, false);
            ((TextView) row.findViewById(R.id.tv_spec_name)).setText(item.getSpecName());
            FlexboxLayout flValues = row.findViewById(R.id.fl_values);
            List<TextView> views = new ArrayList<>();
            List<GoodsDetailsDto.SpecValueDto> values = item.getSpecValues();
            if (values != null) {
                for (int j = 0; j < values.size(); j++) {
                    final int valueIndex = j;
                    TextView tv = new TextView(getContext());
                    tv.setText(values.get(j).getSpecValueName());
                    tv.setPadding(pad, pad / 2, pad, pad / 2);
                    FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, pad / 2, pad, pad / 2);
                    tv.setLayoutParams(lp);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 再点一次取消选择
                            mSelected[specIndex] = mSelected[specIndex] == valueIndex ? -1 : valueIndex;
                            // Every click runs findProduct again, so deselecting any value sets
                            // mProduct back to null.
                            mProduct = findProduct();
                            refresh();
                        }
                    });
                    flValues.addView(tv);
                    views.add(tv);
                }
            }
            // A spec without values still gets an empty list, which keeps mValueViews indexed like
            // mSpecItems.
            mValueViews.add(views);
            mLlSpecs.addView(row);
        }
    }

    /**
     * 按 SKU 的规格值回填选择
     */
    private void selectByProduct(ProductsDto product) {
        if (product.getSpecValueIds() == null) return;
        // The id at position i is matched only against the values of spec i, so specValueIds must
        // list value ids in spec order. For example, "12,34" picks the value with id 12 in spec 0
        // and id 34 in spec 1. An id that matches no value leaves that spec at -1, and findProduct
        // then returns null.
        String[] ids = product.getSpecValueIds().split(",");
        for (int i = 0; i < mSpecItems.size() && i < ids.length; i++) {
            List<GoodsDetailsDto.SpecValueDto> values = mSpecItems.get(i).getSpecValues();
            if (values == null) continue;
            for (int j = 0; j < values.size(); j++) {
                if (ids[i].equals(values.get(j).getSpecValueId())) mSelected[i] = j;
            }
        }
        mProduct = findProduct();
    }

    /**
     * 所有规格都选了值时，找规格值组合相同的 SKU
     */
    private ProductsDto findProduct() {
        // Without specs, a SKU is found only when there is exactly one.
        if (mSpecItems.isEmpty()) {
            return mProducts.size() == 1 ? mProducts.get(0) : null;
        }
        // Builds the same comma-joined id string that SKUs carry: picks with value ids 12 and 34
        // give "12,34". The comparison is exact, so order and separators must match.
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < mSpecItems.size(); i++) {
            if (mSelected[i] < 0) return null;
            if (i > 0) key.append(",");
            key.append(mSpecItems.get(i).getSpecValues().get(mSelected[i]).getSpecValueId());
        }
        for (ProductsDto p : mProducts) {
            if (key.toString().equals(p.getSpecValueIds())) return p;
        }
        return null;
    }

    /**
     * Joins the names of the picked values with spaces and skips unpicked specs.
     */
    private String selectedText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mSpecItems.size(); i++) {
            if (mSelected[i] < 0) continue;
            if (sb.length() > 0) sb.append(" ");
            sb.append(mSpecItems.get(i).getSpecValues().get(mSelected[i]).getSpecValueName());
        }
        return sb.toString();
    }

    /**
     * Repaints the chips from mSelected and uses the SKU image when the SKU has one. It then shows
     * the SKU price, stock and selected text, or clears the stock and shows the prompt when no SKU
     * is resolved. Whenever a SKU is resolved it also reports the selected text through
     * selectSkuData, including calls from setData and open.
     */
    private void refresh() {
        for (int i = 0; i < mValueViews.size(); i++) {
            List<TextView> views = mValueViews.get(i);
            for (int j = 0; j < views.size(); j++) {
                // The length check keeps the index inside mSelected.
                boolean sel = mSelected.length > i && mSelected[i] == j;
                views.get(j).setSelected(sel);
                views.get(j).setTextColor(sel ? Color.WHITE : Color.parseColor("#333333"));
                views.get(j).setBackgroundColor(sel ? getContext().getResources().getColor(R.color.main_color) : Color.parseColor("#F2F2F2"));
            }
        }
        String image = mGoodsImage;
        if (mProduct != null && !StringUtil.isEmpty(mProduct.getSpecImage())) {
            image = mProduct.getSpecImage();
        }
        GlideUtil.loadPicture(image, mIvGoods);
        if (mProduct != null) {
            Double price = priceOf(mProduct);
            if (price != null) mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(price)));
            mTvStock.setText(String.format(getContext().getString(R.string.sku_stock), mProduct.getStock() + ""));
            String text = selectedText();
            mTvSelected.setText(String.format(getContext().getString(R.string.sku_selected), text));
            if (mCallBack != null) mCallBack.selectSkuData(text);
        } else {
            mTvStock.setText("");
            mTvSelected.setText(R.string.sku_please_select);
        }
        mTvNum.setText(String.valueOf(mNum));
    }

    /**
     * Single buy uses only the single price. Group opening, or the activity price type, uses the
     * activity price and falls back to the goods price when it is null. Every other case uses the
     * goods price. A null result leaves the price from open on screen.
     */
    private Double priceOf(ProductsDto p) {
        if (mAction == ACTION_SINGLE) return p.getSinglePrice();
        if (mAction == ACTION_GROUP || mPriceType == PRICE_ACTIVITY) {
            return p.getActivityPrice() != null ? p.getActivityPrice() : p.getGoodsPrice();
        }
        return p.getGoodsPrice();
    }

    /**
     * 无库存时为 0
     */
    private Long quantity() {
        // For example, mNum 4 with stock 3 sends 3. Stock that is zero, negative or null sends 0
        // whatever mNum is.
        if (mProduct == null || mProduct.getStock() == null || mProduct.getStock() <= 0) return 0L;
        return Math.min(mNum, mProduct.getStock());
    }

    /**
     * Without a resolved SKU, only a toast is shown and the dialog stays open. Without a CallBack,
     * nothing is sent and mActed stays false.
     */
    private void onConfirm() {
        if (mProduct == null) {
            showToast(getContext().getString(R.string.sku_please_select));
            return;
        }
        if (mCallBack == null) return;
        // Set before dismiss so the dismiss listener skips comfirm after a confirmed action.
        mActed = true;
        String sku = mProduct.getSpecId();
        switch (mAction) {
            case ACTION_ADD_CART:
                mCallBack.addCart(sku, mProduct.getActivityGoodsId(), mProduct.getActivitySkuId(), quantity());
                break;
            // Only group opening passes true to payNow; buy and single buy pass false.
            case ACTION_GROUP:
                mCallBack.payNow(sku, mProduct.getActivityGoodsId(), mProduct.getActivitySkuId(), quantity(), true);
                break;
            default:
                mCallBack.payNow(sku, mProduct.getActivityGoodsId(), mProduct.getActivitySkuId(), quantity(), false);
                break;
        }
        dismiss();
    }

    private void showToast(String msg) {
        android.widget.Toast.makeText(getContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the dialog's results. Each Long argument is the value of quantity(), not the SKU
     * stock, and the three strings before it are the resolved SKU's spec id, activity goods id and
     * activity SKU id.
     */
    public interface CallBack {
        /**
         * 选中的规格文字，如 "红色 XL"
         */
        void selectSkuData(String sku);

        /**
         * Called on confirm when the dialog was opened by showAddCart.
         */
        void addCart(String selectSku, String selectActivityGoodsId, String selectActiviySkuId, Long stock);

        void payNow(String selectSku, String selectActivityGoodsId, String selectActiviySkuId, Long stock, boolean isOpenGroup);

        /**
         * 只选了规格、没有下单就关闭
         */
        void comfirm(String selectSku, String selectActivityGoodsId, String selectActiviySkuId, Long stock);
    }
}
