/*
 * Hosts three pages of service orders in a ViewPager, with three radio buttons and three underline
 * views acting as a tab bar. Tab clicks and page swipes end in the same state: the matching button
 * checked, its underline visible and the other two hidden. init registers the page listener.
 * firstInit sets the click listeners and builds the pages through resetFragment. A tab click sets
 * the state and then calls setCurrentItem, which fires onPageSelected and sets the same values
 * again.
 */
package com.vellevo.wjshop.ui.sorder;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.library.adapter.ViewPagerAdapter;
import com.vellevo.wjshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 服务单
 */
public class ServiceOrderFragment extends BaseFragment {

    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_news)
    RadioButton rbNews;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    /**
     * Pages in pager order, filled by resetFragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    public static boolean update = false;

    @Override
    protected int getViewId() {
        return R.layout.fragment_orders_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0){
                    rbHome.setChecked(true);
                    rbNews.setChecked(false);
                    rbMine.setChecked(false);
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                }else if(position == 1){
                    rbHome.setChecked(false);
                    rbNews.setChecked(true);
                    rbMine.setChecked(false);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.VISIBLE);
                    line3.setVisibility(View.GONE);
                }else if(position == 2){
                    rbHome.setChecked(false);
                    rbNews.setChecked(false);
                    rbMine.setChecked(true);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    line3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        // Each listener updates the bar before moving the pager. The tab state is then correct
        // even when the page is already selected and no page change fires.
        rbHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbHome.setChecked(true);
                rbNews.setChecked(false);
                rbMine.setChecked(false);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                vpMain.setCurrentItem(0);
            }
        });
        rbNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbHome.setChecked(false);
                rbNews.setChecked(true);
                rbMine.setChecked(false);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                vpMain.setCurrentItem(1);
            }
        });
        rbMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbHome.setChecked(false);
                rbNews.setChecked(false);
                rbMine.setChecked(true);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                vpMain.setCurrentItem(2);
            }
        });
        resetFragment();
    }

    private void resetFragment(){
        // Page 0 gets argument 1, page 1 gets 3 and page 2 gets 2, so tab order and argument order
        // differ.
        fragments.add(ServiceOrderItemFragment.getInstance(1));
        fragments.add(ServiceOrderItemFragment.getInstance(3));
        fragments.add(ServiceOrderItemFragment.getInstance(2));
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        vpMain.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all three pages alive once they are loaded, so
        // switching tabs does not rebuild them.
        vpMain.setOffscreenPageLimit(fragments.size());
    }
}
