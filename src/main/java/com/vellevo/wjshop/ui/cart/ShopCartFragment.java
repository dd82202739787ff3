/*
 * Shows the signed-in user's cart as an expandable list of groups with goods rows. Selection state
 * lives on the SCChildDto objects, and all totals are derived from it. loadCart fetches the cart
 * on every onResume and on pull-to-refresh, then replaces mGroups while carrying earlier
 * selections over by cart id. Each local selection change calls refreshViews, which redraws the
 * list and recomputes the select-all box, total, discount and count. Delete, collect and quantity
 * changes go to the server and then reload. Rows in invalid groups are shown but left out of sums,
 * settlement, deletion and collection. Guests see the empty state.
 */
package com.vellevo.wjshop.ui.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseFragment;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.library.widget.NExpandableListView;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.dto.SCChildDto;
import com.vellevo.wjshop.dto.SCGroupDto;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车：按店铺分组（SCGroupDto / SCChildDto），可改数量、勾选、全选、删除、移入收藏，勾选的商品去结算。
 * 参数 "from" 为 1 时由 ShopCartActivity 承载，显示返回键；首页底部 tab 中不显示。
 */
public class ShopCartFragment extends BaseFragment {

    /**
     * 其他页面加购、下单后置为 true，回到购物车时重新加载
     */
    public static boolean UPDATE_CART = false;

    /**
     * These view fields are read from init onward and never assigned in this class; refreshViews
     * returns early while mLvGoods is null.
     */
    View mViewStatusBar;
    TextView mTvTitle;
    Button mBtnRight;
    TipLayout mTipLayout;
    SmartRefreshLayout mRefreshLayout;
    CheckBox mCbAll;
    TextView mTvNotShippingFee;
    TextView mTvTotalPrice;
    TextView mTvDiscountedPrice;
    LinearLayout mLlPriceRoot;
    BGButton mBtnSettlement;
    NExpandableListView mLvGoods;
    FrameLayout mFlEmpty;
    BGButton mBtnDel;
    BGButton mBtnCollect;
    LinearLayout llPrice;

    /**
     * The only data source for the adapter. loadCart keeps only groups with at least one child,
     * and the list is cleared for guests.
     */
    private List<SCGroupDto> mGroups = new ArrayList<>();
    private CartAdapter mAdapter;
    /**
     * 编辑状态：底部显示删除、移入收藏
     */
    private boolean mEditing;
    /**
     * 1 shows the back button; any other value, or no arguments at all, hides it.
     */
    private int mFrom;

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments mFrom stays 0.
            mFrom = getArguments().getInt("from", 0);
        }
        mViewStatusBar.setVisibility(View.GONE);
        mTvTitle.setText(R.string.cart_title);
        // Looked up through rootView so the back button is found even when getView() is still
        // null.
        rootView().findViewById(R.id.iv_back).setVisibility(mFrom == 1 ? View.VISIBLE : View.GONE);
        mBtnRight.setVisibility(View.VISIBLE);
        mTvNotShippingFee.setText(R.string.cart_not_shipping_fee);

        mAdapter = new CartAdapter();
        mLvGoods.setAdapter(mAdapter);
        // A null indicator removes the expand arrow, since groups are never collapsed.
        mLvGoods.setGroupIndicator(null);
        // 分组标题不折叠
        mLvGoods.setOnGroupClickListener(new android.widget.ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(android.widget.ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so a group cannot collapse; together
                // with expandGroup in refreshViews, every group stays open.
                return true;
            }
        });

        // The list call returns the whole cart at once, so only pull-to-refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCart();
            }
        });
        // The screen starts in browse mode with the price and settle button visible.
        setEditing(false);
        // Guests are sent to login once here; onResume only shows the empty state for them.
        if (!AppApplaction.isLogin()) {
            startActivity(null, LoginActivity.class);
        }
    }

    private View rootView() {
        // Falls back to the list's root view when getView() is null.
        return getView() != null ? getView() : mLvGoods.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A guest's cart is cleared locally so data from an earlier session is not shown.
        if (!AppApplaction.isLogin()) {
            // 游客没有购物车（登录页在 init 里打开一次）
            mGroups.clear();
            refreshViews();
            return;
        }
        // onResume reloads regardless of this flag, so here it is only reset.
        UPDATE_CART = false;
        loadCart();
    }

    @OnClick({R.id.btn_right, R.id.cb_all, R.id.btn_settlement, R.id.btn_del, R.id.btn_collect, R.id.iv_back, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                setEditing(!mEditing);
                break;
            case R.id.cb_all:
                // The box has already toggled when this runs. Every child is set, including rows
                // in invalid groups; refreshViews then recomputes the box from valid rows only. If
                // the cart holds only invalid rows, count is 0 and the box unchecks itself.
                boolean all = mCbAll.isChecked();
                for (SCGroupDto group : mGroups) {
                    for (SCChildDto child : children(group)) {
                        child.setSeleced(all);
                    }
                }
                refreshViews();
                break;
            case R.id.btn_settlement:
                settle();
                break;
            case R.id.btn_del:
                delete();
                break;
            case R.id.btn_collect:
                collect();
                break;
            case R.id.iv_back:
                // Closes the host activity, whether that is ShopCartActivity or the main screen.
                getActivity().finish();
                break;
            case R.id.btn_main:
                // 去逛逛：回到首页
                if (getActivity() instanceof MainActivity) {
                    // Inside MainActivity the home tab is clicked; from any other host the main
                    // screen is started and this one closes.
                    getActivity().findViewById(R.id.rb_index).performClick();
                } else {
                    startActivity(null, MainActivity.class);
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Edit mode swaps the price area and settle button for the delete and collect buttons, and
     * flips the right button's label.
     */
    private void setEditing(boolean editing) {
        mEditing = editing;
        mBtnRight.setText(editing ? R.string.cart_done : R.string.cart_edit);
        llPrice.setVisibility(editing ? View.GONE : View.VISIBLE);
        mBtnSettlement.setVisibility(editing ? View.GONE : View.VISIBLE);
        mBtnDel.setVisibility(editing ? View.VISIBLE : View.GONE);
        mBtnCollect.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    private void loadCart() {
        // Errors and successes both dismiss the loading dialog before anything else.
        showLoading();
        Api.SHOP_CART_API.list().enqueue(new CallBack<List<SCGroupDto>>() {
            @Override
            public void success(List<SCGroupDto> result) {
                dismissLoading();
                // The response may come after the fragment is detached or its views are gone; in
                // that case only the dialog is dismissed.
                if (mRefreshLayout == null || !isAdded()) return;
                mRefreshLayout.finishRefresh(true);
                // 重新加载后保留原来的勾选
                List<String> selected = selectedCartIds();
                mGroups.clear();
                for (SCGroupDto group : result) {
                    // Groups whose child list is null or empty are dropped, so no empty store
                    // header appears.
                    if (children(group).isEmpty()) continue;
                    for (SCChildDto child : children(group)) {
                        // Matching uses equals on cart ids: a row present before keeps its check,
                        // and a newly added row starts unchecked.
                        child.setSeleced(selected.contains(child.getCartId()));
                    }
                    mGroups.add(group);
                }
                refreshViews();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
                // On failure the refresh indicator stops as unsuccessful, and the code and message
                // go to showStatusMsg with the login screen.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private static List<SCChildDto> children(SCGroupDto group) {
        // A null child list becomes a new empty list; adding to it does not change the group.
        return group.getChildDtos() == null ? new ArrayList<SCChildDto>() : group.getChildDtos();
    }

    /**
     * Checked rows from valid groups only, in display order; settle, delete, collect and the
     * select-all check all rely on this.
     */
    private List<SCChildDto> selectedChildren() {
        List<SCChildDto> list = new ArrayList<>();
        for (SCGroupDto group : mGroups) {
            if (group.isInvalid()) continue;
            for (SCChildDto child : children(group)) {
                if (child.isSeleced()) list.add(child);
            }
        }
        return list;
    }

    private List<String> selectedCartIds() {
        List<String> ids = new ArrayList<>();
        for (SCChildDto child : selectedChildren()) ids.add(child.getCartId());
        return ids;
    }

    /**
     * Produces a comma-separated list with no trailing comma: ["a","b","c"] gives "a,b,c", and an
     * empty list gives "".
     */
    private static String join(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            if (sb.length() > 0) sb.append(",");
            sb.append(id);
        }
        return sb.toString();
    }

    /**
     * 单价：有效活动且活动价为数字时用活动价，否则用商品价
     */
    private static double priceOf(SCChildDto child) {
        if (child.isActivityEnable() && child.getActivityPrice() instanceof Number) {
            return ((Number) child.getActivityPrice()).doubleValue();
        }
        return child.getStorePrice();
    }

    /**
     * 列表、全选框、合计、空页面一起刷新
     */
    private void refreshViews() {
        // Called from network callbacks and row listeners; it returns early while the list view is
        // null.
        if (mLvGoods == null) return;
        mAdapter.notifyDataSetChanged();
        // Groups are re-expanded after each data change so new groups also appear open.
        for (int i = 0; i < mGroups.size(); i++) {
            mLvGoods.expandGroup(i);
        }
        boolean empty = mGroups.isEmpty();
        mFlEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRefreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        mLlPriceRoot.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBtnRight.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Whatever tip state was shown, the content is shown again.
        mTipLayout.showContent();

        // count is the number of valid rows, while selectedCount adds up quantities. For example,
        // checked rows with prices 10 and 5 and quantities 2 and 3 give selectedCount 5 and total
        // 10*2 + 5*3 = 35. The discount adds each row's promoPrice once, without multiplying by
        // quantity.
        int count = 0;
        int selectedCount = 0;
        double total = 0;
        double discount = 0;
        for (SCGroupDto group : mGroups) {
            if (group.isInvalid()) continue;
            for (SCChildDto child : children(group)) {
                count++;
                if (!child.isSeleced()) continue;
                selectedCount += child.getGoodsNum();
                total += priceOf(child) * child.getGoodsNum();
                discount += child.getPromoPrice();
            }
        }
        // Checked only when at least one valid row exists and every valid row is selected.
        mCbAll.setChecked(count > 0 && selectedChildren().size() == count);
        mTvTotalPrice.setText(String.format("¥%s", StringUtil.to2Decimal(total)));
        mTvDiscountedPrice.setText(String.format(getString(R.string.cart_discounted), StringUtil.to2Decimal(discount)));
        mBtnSettlement.setText(String.format(getString(R.string.cart_settlement), selectedCount + ""));
    }

    private void settle() {
        List<String> ids = selectedCartIds();
        if (ids.isEmpty()) {
            showToast(R.string.cart_select_goods);
            return;
        }
        // The selected cart ids go joined with commas to OrderSettlementActivity, along with 0.
        OrderSettlementActivity.open(mContext, join(ids), 0);
    }

    private void delete() {
        // The ids are captured before the dialog opens, so changing the selection while it is
        // showing does not change what is deleted.
        final List<String> ids = selectedCartIds();
        if (ids.isEmpty()) {
            showToast(R.string.cart_select_goods);
            return;
        }
        HintDialog dialog = new HintDialog(mContext, "", getString(R.string.cart_delete_confirm), getString(R.string.cancel), getString(R.string.confirm));
        dialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                showLoading();
                Api.SHOP_CART_API.delete(join(ids)).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        dismissLoading();
                        // The cart reloads after deletion instead of editing mGroups locally.
                        loadCart();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
            }

            @Override
            public void onClickConfirm() {

            }
        });
        dialog.show();
    }

    private void collect() {
        List<String> ids = selectedCartIds();
        if (ids.isEmpty()) {
            showToast(R.string.cart_select_goods);
            return;
        }
        showLoading();
        // After the selected rows are moved to favourites, the cart reloads to reflect the
        // server's changes.
        Api.SHOP_CART_API.collect(join(ids)).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoading();
                showToast(R.string.cart_collect_success);
                loadCart();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * 改数量：成功后才改本地数据
     */
    private void changeNum(final SCChildDto child, final int num) {
        // A count below 1 is ignored. A maxNum of 0 or less means no cap; otherwise, for example,
        // maxNum 5 and num 6 shows the limit toast and sends nothing.
        if (num < 1) return;
        if (child.getMaxNum() > 0 && num > child.getMaxNum()) {
            showToast(String.format(getString(R.string.sku_max_num), child.getMaxNum() + ""));
            return;
        }
        showLoading();
        Api.SHOP_CART_API.updateNum(child.getCartId(), num).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoading();
                // The local count changes only after the server accepts the new quantity.
                // refreshViews shows it at once, before the reload returns.
                child.setGoodsNum(num);
                refreshViews();
                loadCart(); // the line's discount (promoPrice) is the server's total for the new quantity
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * 一级：店铺（可整组勾选）；二级：商品行
     */
    private class CartAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return children(mGroups.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mGroups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return children(mGroups.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Recycled views are reused, and every listener is set again on each bind, so a
            // recycled row never acts on the group or child it showed before.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_group, parent, false);
            final SCGroupDto group = mGroups.get(groupPosition);
            CheckBox cbStore = view.findViewById(R.id.cb_store);
            TextView tvStore = view.findViewById(R.id.tv_store_name);
            tvStore.setText(group.isInvalid() ? getString(R.string.cart_invalid_goods) : group.getDescribe());
            // True only when the group has children and every one of them is checked; INVISIBLE
            // hides the box for invalid groups but keeps its space so the layout does not shift.
            boolean allSelected = !children(group).isEmpty();
            for (SCChildDto child : children(group)) {
                if (!child.isSeleced()) allSelected = false;
            }
            cbStore.setVisibility(group.isInvalid() ? View.INVISIBLE : View.VISIBLE);
            cbStore.setChecked(allSelected);
            cbStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has already toggled, so its new state is copied to every child in
                    // the group.
                    boolean checked = ((CheckBox) v).isChecked();
                    for (SCChildDto child : children(group)) {
                        child.setSeleced(checked);
                    }
                    refreshViews();
                }
            });
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_child, parent, false);
            final SCGroupDto group = mGroups.get(groupPosition);
            final SCChildDto child = children(group).get(childPosition);
            CheckBox cbGoods = view.findViewById(R.id.cb_goods);
            ImageView ivPicture = view.findViewById(R.id.iv_picture);
            TextView tvName = view.findViewById(R.id.tv_goods_name);
            TextView tvSpec = view.findViewById(R.id.tv_spec);
            TextView tvPrice = view.findViewById(R.id.tv_price);
            TextView tvNum = view.findViewById(R.id.tv_num);
            View btnMinus = view.findViewById(R.id.btn_minus);
            View btnPlus = view.findViewById(R.id.btn_plus);

            GlideUtil.loadPicture(child.getGoodsImage(), ivPicture, R.drawable.default_image);
            tvName.setText(child.getGoodsName());
            // specInfo is shown through String.valueOf, and null becomes an empty string.
            tvSpec.setText(child.getSpecInfo() == null ? "" : String.valueOf(child.getSpecInfo()));
            tvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(priceOf(child))));
            tvNum.setText(String.valueOf(child.getGoodsNum()));
            cbGoods.setVisibility(group.isInvalid() ? View.INVISIBLE : View.VISIBLE);
            cbGoods.setChecked(child.isSeleced());
            cbGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    child.setSeleced(((CheckBox) v).isChecked());
                    refreshViews();
                }
            });
            // Minus is disabled at quantity 1 and plus only for invalid groups; the upper limit is
            // checked in changeNum.
            btnMinus.setEnabled(!group.isInvalid() && child.getGoodsNum() > 1);
            btnPlus.setEnabled(!group.isInvalid());
            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the quantity at click time; the local value changes only after the
                    // server accepts.
                    changeNum(child, child.getGoodsNum() - 1);
                }
            });
            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeNum(child, child.getGoodsNum() + 1);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row outside its buttons opens the goods details with the goods
                    // id and activity id.
                    GoodsDetailsActivity.open(mContext, child.getGoodsId(), child.getActivityId(), null);
                }
            });
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
