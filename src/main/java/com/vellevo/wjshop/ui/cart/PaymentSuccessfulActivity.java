/*
 * Shows the amount paid for a submitted order and, below it, a two-column grid of recommended
 * goods fetched from the home API. The order travels in as a serialized SubmitOrderDto: open puts
 * it in a bundle, onGetBundle reads it back into response, and init then formats its totalAmount,
 * so the screen must be launched through open. init also raises MyOrderFragment's static
 * UPDATE_ORDER_LSIT flag and starts the goods request. The callback fills goodsDatas, the same
 * list the adapter holds, and onLoad then settles the refresh layout. Two buttons lead back to
 * MainActivity or on to MyOrderActivity.
 */
package com.vellevo.wjshop.ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dto.GoodsDto;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.category.adapter.GoodsAdapter;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;
import com.vellevo.wjshop.ui.order.MyOrderActivity;
import com.vellevo.wjshop.ui.order.MyOrderFragment;
import com.vellevo.wjshop.ui.order.dto.SubmitOrderDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功
 */
public class PaymentSuccessfulActivity extends BaseActivity {

    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    private GoodsAdapter mGoodsAdapter;
    private Integer pageNumber = 1;
    /**
     * Filled only in onGetBundle; init dereferences it with no null check, so a launch without the
     * "orderDto" extra fails there.
     */
    SubmitOrderDto response;
    List<GoodsDto> goodsDatas = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_successful;
    }

    /**
     * The "orderDto" key here must match the one read in onGetBundle.
     */
    public static void open(BaseActivity activity, SubmitOrderDto orderDto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDto", orderDto);
        activity.startActivity(bundle, PaymentSuccessfulActivity.class);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        response = (SubmitOrderDto) bundle.getSerializable("orderDto");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.payment_successful);

        // totalAmount goes through %s, so its string form is printed as is: a value of 12.5 shows
        // as "实付 ¥12.5".
        mTvAmount.setText(String.format("实付 ¥%s", response.totalAmount));
        mRvMain.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacing = mContext.getResources().getDimensionPixelOffset(R.dimen.px20dp);

        // The 2 here has to match the span count of the GridLayoutManager above, so the spacing
        // lines up with the columns.
        mRvMain.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));

        // The adapter keeps a reference to goodsDatas, so the callback changes this list in place
        // and then calls notifyDataSetChanged instead of handing over a new list.
        mGoodsAdapter = new GoodsAdapter(screenWidth, goodsDatas);
        mRvMain.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // position indexes goodsDatas directly, which is valid because it is the adapter's
                // own backing list.
                GoodsDetailsActivity.open(mContext, goodsDatas.get(position).goodsId, goodsDatas.get(position).activityId, null);
            }
        });
        // Set on every init, before the network call, so the flag is raised even when loading the
        // goods fails.
        MyOrderFragment.UPDATE_ORDER_LSIT = true;
        getHomeRecommendGoods();
    }


    @OnClick({R.id.btn_back_home, R.id.btn_check_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_home:
                startActivity(new Bundle(), MainActivity.class);
                break;
            case R.id.btn_check_order:
                MyOrderActivity.open(mContext, 20);
                break;
        }
    }


    private void getHomeRecommendGoods() {
        Api.HOME_API.topics(pageNumber).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> response) {
                // Only the first page clears the list, so a repeated first-page request replaces
                // the goods instead of appending duplicates.
                if (pageNumber == 1) goodsDatas.clear();
                goodsDatas.addAll(response);
                dismissLoading();
                onLoad(response.size());
                mGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showToast(message);
                // A failure is reported as an empty page, which stops the refresh and marks the
                // list as having no more data.
                onLoad(0);
            }
        });
    }

    /**
     * Returns early if unbind has already cleared mRefreshLayout. A page with fewer than 10 items
     * counts as the last one: 7 items pass noMoreData true after the 2000 ms delay, while 10 items
     * leave load-more enabled.
     */
    protected void onLoad(int size) {
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh(true);
        if (size < 10) mRefreshLayout.finishLoadMore(2000, false, true);
        else mRefreshLayout.finishLoadMore(2000, false, false);
    }
}
