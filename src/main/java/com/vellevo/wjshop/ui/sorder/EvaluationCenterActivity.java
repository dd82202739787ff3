/*
 * Evaluation center screen with two tabs over a ViewPager. Each tab is an
 * EvaluationCenterFragment: type 1 holds orders still to be evaluated and type 2 holds evaluated
 * ones. Tabs first show plain titles. Once evaluateCount returns, they are rebuilt with the counts
 * added.
 */
package com.vellevo.wjshop.ui.sorder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.sorder.dto.EvaluateCountDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心
 */
public class EvaluationCenterActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private EvaluationCenterFragment leftFragment;
    private EvaluationCenterFragment rightFragment;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void init(Bundle saveInstanceState) {
        setTitle(R.string.comment_center);
        // The type integers here are what each fragment sends to the evaluates request.
        leftFragment = EvaluationCenterFragment.getInstance(1);
        rightFragment = EvaluationCenterFragment.getInstance(2);
        fragmentList.add(leftFragment);
        fragmentList.add(rightFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        // The limit equals the page count (2), so neither fragment is destroyed when the user
        // swipes between tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(adapter);

        // Titles mean "to evaluate" and "evaluated"; their order must match fragmentList.
        String[] mTitles = {"待评价", "已评价"};
        tabLayout.setViewPager(viewPager, mTitles);
        getEvaluateNum();
    }

    private void getEvaluateNum() {
        Api.newsApi.evaluateCount().enqueue(new CallBack<EvaluateCountDto>() {
            @Override
            public void success(EvaluateCountDto evaluateCountDto) {
                // Example: unEvaluateCount 3 and evaluateCount 5 give the titles 待评价(3) and
                // 已评价(5).
                String[] mTitles = {"待评价(" + evaluateCountDto.unEvaluateCount + ")"
                        , "已评价(" + evaluateCountDto.evaluateCount + ")"

                };
                // Calling setViewPager again with the new array replaces the earlier tab titles.
                tabLayout.setViewPager(viewPager, mTitles);
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);

            }
        });
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_evaluation_center;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
