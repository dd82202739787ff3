/*
 * Shows the balance bill as two swipeable tabs, each backed by a BalanceBillFragment filtered by a
 * different operation type. init builds the fragments, hands them to a pager adapter, and then
 * attaches the tab strip, so tab titles follow the order of fragmentList.
 */
package com.vellevo.wjshop.ui.balance;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.vellevo.wjshop.R;

import java.util.ArrayList;
import java.util.List;

public class BalanceBillActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private BalanceBillFragment leftFragment, rightFragment;
    private ViewPagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private int accessCount = 0;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.balance_bill);

        // Type 2 goes first and gets the 支出 (expense) title, and type 1 comes second with 收入
        // (income); this order must match mTitles.
        leftFragment = BalanceBillFragment.getInstance(2);
        rightFragment = BalanceBillFragment.getInstance(1);
        fragmentList.add(leftFragment);
        fragmentList.add(rightFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);

        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // rebuild their lists.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(adapter);
        String[] mTitles = {"支出", "收入"};
        tabLayout.setViewPager(viewPager, mTitles);

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluation_center;
    }
}
