/*
 * Shows points history as two swipeable tabs, expenditure and income, each a PointsBillFragment,
 * with the tab strip driven by the ViewPager.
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

public class PointsBillActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    private String[] mTitles;

    List<Fragment> fragments = new ArrayList<>();


    /**
     * Starts this screen with an empty Bundle, which onGetBundle does not read.
     */
    public static void open(BaseActivity context) {
        context.startActivity(new Bundle(), PointsBillActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.point_list));
        mTitles = new String[]{getString(R.string.expenditure), getString(R.string.income)};
        // Fragment order must match mTitles: index 0 (expenditure) gets 2, and index 1 (income)
        // gets 1.
        fragments.add(PointsBillFragment.getInstance(2));
        fragments.add(PointsBillFragment.getInstance(1));

        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVpMain.setAdapter(mAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild them.
        mVpMain.setOffscreenPageLimit(fragments.size());
        mTabLayout.setViewPager(mVpMain, mTitles);
    }

    @Override
    protected int getViewId() {
        // Reuses the order screen layout, which must contain vp_main and tab_layout for binding to
        // succeed.
        return R.layout.activity_my_order;
    }

}
