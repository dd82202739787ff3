/*
 * Shows news categories as tabs over a ViewPager, with one ItemNewsFragment per category.
 * firstInit creates the pager adapter over the fragment's own datas list and then calls loadClass.
 * When the request succeeds, loadClass fills that list with an "all" entry followed by the
 * server's categories, builds the tab titles in the same order, and tells the adapter to refresh.
 * Because the adapter and the fragment share one list reference, the new entries reach the pager
 * without being copied.
 */
package com.vellevo.wjshop.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.news.dto.NewsClassDto;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.vp_main)
    ViewPager viewPager;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Its datas field is the same list object as this fragment's datas.
     */
    TabPageIndicatorAdapter adapter;
    private List<String> mTitles = new ArrayList<>();
    private List<NewsClassDto> datas = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_viewpager_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        iv_back.setVisibility(View.GONE);
        tv_title.setText(R.string.category);

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        // The adapter is set while datas is still empty, so the pager shows no pages until
        // loadClass succeeds.
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager(), datas);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so nearby category lists
        // are not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(3);
        loadClass();

    }

    private void loadClass() {
        Api.newsApi.getConsultClass().enqueue(new CallBack<List<NewsClassDto>>() {
            @Override
            public void success(List<NewsClassDto> dto) {
                datas.clear();
                // The "all" entry is added first, so it is always tab 0, ahead of the server
                // categories.
                datas.add(NewsClassDto.ofAll());
                datas.addAll(dto);
                for (NewsClassDto c : datas) {
                    mTitles.add(c.name);
                }
                // Titles follow the order of datas, so tab i matches page i.
                tabLayout.setViewPager(viewPager, mTitles.toArray(new String[0]));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        List<NewsClassDto> datas;

        public TabPageIndicatorAdapter(FragmentManager fm, List<NewsClassDto> datas) {
            super(fm);
            this.datas = datas;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
            // Each new page receives its category id under "id", which ItemNewsFragment reads.
            Fragment baseFragment = new ItemNewsFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("id", datas.get(position).id);
            baseFragment.setArguments(arguments);
            return baseFragment;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions are already below datas.size(), so the modulo returns the same index.
            return datas.get(position % datas.size()).name;
        }
    }
}
