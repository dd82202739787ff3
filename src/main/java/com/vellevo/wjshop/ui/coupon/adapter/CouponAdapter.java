/*
 * Shows a list of coupon offers from CouponListDto items and lets the user claim or use each one.
 * The holder fills a row from its item and wires the confirm button. An unclaimed coupon goes
 * through collect, which asks the server to claim it and, on success, marks the item claimed and
 * redraws the list. A claimed coupon opens SearchResultActivity with that coupon's title, limit
 * text, date range and id. The owning CouponListActivity supplies loading, toast and status
 * helpers and is the context for navigation.
 */
package com.vellevo.wjshop.ui.coupon.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.coupon.CouponListActivity;
import com.vellevo.wjshop.ui.coupon.dto.CouponListDto;
import com.vellevo.wjshop.ui.home.SearchResultActivity;

import java.util.List;

public class CouponAdapter extends RecyclerAdapter<CouponListDto> {
    private CouponListActivity couponListActivity;

    public CouponAdapter(CouponListActivity activity, List<CouponListDto> data) {
        super(data, R.layout.item_coupon);
        this.couponListActivity = activity;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CouponListDto> {

        @BindView(R.id.tv_money_symbol)
        TextView tvMoneySymbol;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_full)
        TextView tvPriceFull;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_toast)
        TextView tvToast;
        @BindView(R.id.btn_confirm)
        Button btnConfirm;
        @BindView(R.id.cv_received)
        ImageView cvReceived;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(CouponListDto item, int position) {
            // isGet picks the row state. Unclaimed hides the received mark and shows link_now,
            // while claimed shows the mark and to_use. Both branches set both views because
            // holders are reused across items.
            if (!item.isGet) {
                cvReceived.setVisibility(View.GONE);
                btnConfirm.setText(R.string.link_now);
            } else {
                cvReceived.setVisibility(View.VISIBLE);
                btnConfirm.setText(R.string.to_use);
            }

            tvPrice.setText(item.couponValue);
            tvPriceFull.setText(item.limitWhere);
            tvTitle.setText(item.activityTitle);
            tvToast.setText(item.subTitle);
            // Joins the two dates with a dash, so startDate A and endDate B give "A-B".
            tvDate.setText(String.format("%1$s-%2$s", item.startDate, item.endDate));

            // A fresh listener is attached on every bind so a click acts on the item now shown,
            // not on one this holder displayed earlier. isGet is read again at click time.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!item.isGet) {
                        collect(item.id, item);
                    } else {
                        //导航到红包 使用界面
                        SearchResultActivity.open(couponListActivity, null, null,
                                null, null, item.activityTitle, item.limitWhere,
                                item.startDate + "-" + item.endDate, item.id, -1L);
                    }
                }
            });

        }
    }

    /**
     * Shows loading, then asks HOME_API to claim the coupon by id. The reply arrives
     * asynchronously in the callback, and both the success and failure paths dismiss loading.
     */
    private void collect(String couponItemId, CouponListDto item) {
        couponListActivity.showLoading();
        Api.HOME_API.getCouponItem(couponItemId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto myCouponDto) {
                // Setting isGet on the shared item and calling notifyDataSetChanged rebinds the
                // rows, so this one switches to to_use with the received mark visible.
                item.isGet = true;
                notifyDataSetChanged();
                couponListActivity.dismissLoading();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                couponListActivity.dismissLoading();
                couponListActivity.showToast(errorMsg);
                couponListActivity.showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });
    }
}
