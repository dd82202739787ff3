/*
 * Hosts two list pages in a ViewPager under a sliding tab bar: index 0 is the not-yet-evaluated
 * list and index 1 is the evaluated list. Each fragment calls updateTab after a load. The activity
 * keeps the last counts in mLeft and mRight, so an update from one side does not wipe out the
 * other side's count.
 */
package com.vellevo.wjshop.ui.order;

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

public class EvaluationCenterActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    private ViewPagerAdapter adapter;

    private EvaluationNoListFragment leftFragment;
    private EvaluationCenterFragment rightFragment;
    private Integer mLeft = 0;
    private Integer mRight = 0;

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluation_center;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(R.string.comment_center);

        leftFragment = EvaluationNoListFragment.getInstance(1);
        rightFragment = EvaluationCenterFragment.getInstance(2);
        fragmentList.add(leftFragment);
        fragmentList.add(rightFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);

        // The limit equals the page count, so neither fragment is destroyed when the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        //给ViewPager设置适配器
        viewPager.setAdapter(adapter);
        final String[] tabStrings = {"待评价", "已评价"};
        tabLayout.setViewPager(viewPager, tabStrings);
    }

    private int accessCount = 0;

    /**
     * 更新tab状态
     */
    public void updateTab(Integer left, Integer right) {
        // A null argument keeps the stored count. For example, updateTab(3, null) followed by
        // updateTab(null, 5) gives 待评价(3) and 已评价(5). setViewPager is called again to redraw the
        // titles.
        if (left != null) mLeft = left;
        if (right != null) mRight = right;
        final String[] tabStrings = {"待评价(" + mLeft + ")", "已评价(" + mRight + ")"};
        tabLayout.setViewPager(viewPager, tabStrings);
    }
}
