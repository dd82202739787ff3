/*
 * Shows coupons in four tabs: the coupons that can be received, and the user's own coupons in
 * state 1, 2 or 3. Each tab switch swaps the one RecyclerView's adapter and requests page one. A
 * reply is applied only if the same adapter is still attached, so a late reply from an earlier tab
 * is dropped. Failures go to showStatusMsg, with the login screen as its target. Tapping use on
 * one of the user's coupons opens search results with that coupon's details.
 */
package com.vellevo.wjshop.ui.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dto.MyCouponDto;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.coupon.adapter.CouponAdapter;
import com.vellevo.wjshop.ui.coupon.adapter.MyCouponAdapter;
import com.vellevo.wjshop.ui.coupon.dto.CouponListDto;
import com.vellevo.wjshop.ui.home.SearchResultActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券：可领取的券（CouponAdapter）和我的券（MyCouponAdapter：未使用、已使用、已过期）。
 */
public class CouponListActivity extends BaseActivity {

    private RecyclerView mRvMain;
    /**
     * Made visible after a load when the current tab's list is empty.
     */
    private View mTvEmpty;

    /**
     * Backs mCouponAdapter, which is built once in init and reused each time the receive tab is
     * shown.
     */
    private List<CouponListDto> mReceiveDatas = new ArrayList<>();
    private CouponAdapter mCouponAdapter;
    /**
     * Shared by every MyCouponAdapter. loadMine clears it before each new adapter wraps it.
     */
    private List<MyCouponDto.CouponDto> mMyDatas = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.coupon_list_title);
        mRvMain = findViewById(R.id.rv_main);
        mTvEmpty = findViewById(R.id.tv_empty);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        mCouponAdapter = new CouponAdapter(this, mReceiveDatas);

        RadioGroup rgTab = findViewById(R.id.rg_tab);
        // The listener must be registered before the setChecked call below, because that call is
        // what triggers the first load.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_receive:
                        loadReceive();
                        break;
                    case R.id.rb_unused:
                        loadMine(1);
                        break;
                    case R.id.rb_used:
                        loadMine(2);
                        break;
                    case R.id.rb_expired:
                        loadMine(3);
                        break;
                }
            }
        });
        // 不用 rgTab.check：它让监听调用两次，列表加载两次，后到的旧列表会盖住刚领取的券
        ((RadioButton) findViewById(R.id.rb_receive)).setChecked(true);
    }

    private void showEmpty(boolean empty) {
        mTvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * 可领取的券
     */
    private void loadReceive() {
        // The adapter is attached before the request is sent, so the check in success can tell
        // whether the user has switched tabs since.
        mRvMain.setAdapter(mCouponAdapter);
        showLoading();
        Api.HOME_API.couponList(1).enqueue(new CallBack<List<CouponListDto>>() {
            @Override
            public void success(List<CouponListDto> result) {
                // A stale reply returns without touching the list or the loading indicator.
                if (mRvMain.getAdapter() != mCouponAdapter) {
                    return;
                }
                dismissLoading();
                mReceiveDatas.clear();
                mReceiveDatas.addAll(result);
                mCouponAdapter.notifyDataSetChanged();
                showEmpty(mReceiveDatas.isEmpty());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * 我的券，couponState 1 未使用、2 已使用、3 已过期
     */
    private void loadMine(final int couponState) {
        // Cleared first, so nothing from the previous state remains in the list while this state
        // loads.
        mMyDatas.clear();
        final MyCouponAdapter adapter = new MyCouponAdapter(mContext, mMyDatas, couponState);
        // Each call builds a fresh adapter for the requested state, and success compares against
        // this exact instance. So even switching between two of the user's own tabs drops the
        // earlier reply.
        adapter.setCallBack(new MyCouponAdapter.CallBack() {
            @Override
            public void onClickUse(int position) {
                // 去使用：查可用这张券的商品
                MyCouponDto.CouponDto coupon = mMyDatas.get(position);
                // The start and end times are joined with a hyphen: start A and end B give "A-B".
                // The nulls and -1L are passed as they are.
                SearchResultActivity.open(CouponListActivity.this, null, null, null, null,
                        coupon.getCouponName(), coupon.getUseLimit(),
                        coupon.getStartTime() + "-" + coupon.getEndTime(), coupon.getCouponId(), -1L);
            }
        });
        mRvMain.setAdapter(adapter);
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("couponState", couponState);
        // Only the first page is requested; no later pages are loaded here.
        params.put("pageNumber", 1);
        Api.USER_API.myCouponList(params).enqueue(new CallBack<MyCouponDto>() {
            @Override
            public void success(MyCouponDto result) {
                if (mRvMain.getAdapter() != adapter) {
                    return;
                }
                dismissLoading();
                mMyDatas.clear();
                // A null list in the result leaves the list empty, which makes the empty view
                // visible.
                if (result.list != null) {
                    mMyDatas.addAll(result.list);
                }
                adapter.notifyDataSetChanged();
                showEmpty(mMyDatas.isEmpty());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
