/*
 * Supplies a single row to the home page's vlayout list holding three entry links: all categories,
 * hot goods and the coupon center. Each link gets the same listener, which switches on the clicked
 * view's id to start the matching activity with no bundle.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.activity.BaseActivity;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.category.CategoryActivity;
import com.vellevo.wjshop.ui.category.HotGoodsActivity;
import com.vellevo.wjshop.ui.coupon.CouponListActivity;

/**
 * 首页中部入口：全部分类、热门商品、领券中心，固定一行。
 */
public class HomeCentralAdapter extends DelegateAdapter.Adapter<HomeCentralAdapter.ViewHolder> {

    private BaseActivity mContext;

    /**
     * Typed as BaseActivity because the listener uses its startActivity(Bundle, Class).
     */
    public HomeCentralAdapter(BaseActivity context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper lays the single row across the full width.
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_central, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding only attaches the shared listener; nothing depends on position because there is
        // one item.
        holder.tvCategory.setOnClickListener(mOnClickListener);
        holder.tvHotGoods.setOnClickListener(mOnClickListener);
        holder.tvCoupon.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemCount() {
        // Always one row, independent of any data.
        return 1;
    }

    /**
     * Held as plain Views because only their clicks are used.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View tvCategory;
        View tvHotGoods;
        View tvCoupon;

        ViewHolder(View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tv_category);
            tvHotGoods = itemView.findViewById(R.id.tv_hot_goods);
            tvCoupon = itemView.findViewById(R.id.tv_coupon_center);
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cases must match the ids looked up in ViewHolder; any other id does nothing.
            switch (view.getId()) {
                case R.id.tv_category:
                    mContext.startActivity(null, CategoryActivity.class);
                    break;
                case R.id.tv_hot_goods:
                    mContext.startActivity(null, HotGoodsActivity.class);
                    break;
                case R.id.tv_coupon_center:
                    mContext.startActivity(null, CouponListActivity.class);
                    break;
            }
        }
    };
}
