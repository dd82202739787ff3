/*
 * Supplies one vlayout row that holds a swipeable category menu. The holder constructor splits the
 * category list into pages of ten, gives each page a five-column RecyclerView backed by
 * ShopTopClassAdapter, and hands those views to MyPagerAdapter for the ViewPager. It also builds
 * one indicator dot per page and redraws the dots whenever the selected page changes. All of this
 * happens once, when the holder is created; onBindViewHolder does nothing, so the row shows the
 * list as it stood at that moment.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.home.dto.CategoriesIndex;

import java.util.ArrayList;
import java.util.List;

public class ShopTopViewPagerAdapter extends DelegateAdapter.Adapter<ShopTopViewPagerAdapter.ViewHolder> {

    private BaseActivity mContext;
    private List<CategoriesIndex> mDatas;

    public ShopTopViewPagerAdapter(BaseActivity baseActivity, List<CategoriesIndex> data) {

        mContext = baseActivity;
        mDatas = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        // A plain linear helper is enough for the single row this adapter reports.
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_viewpager, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        // Always one item: the whole pager is a single row, whatever the number of categories.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewPager)
        ViewPager viewPager;
        @BindView(R.id.points)
        LinearLayout points;

        private List<View> views = new ArrayList<>();

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Ten categories per page; with five grid columns that makes two rows per page.
            int pageSize = 10;

            final List<View> listViews = new ArrayList<>();
            // Page count is rounded up, e.g. 23 categories give ceil(2.3) = 3 pages; an empty list
            // gives 0 pages and no dots.
            int totalPage = (int) Math.ceil(1.0 * mDatas.size() / pageSize);

            for (int page = 0; page < totalPage; page++) {

                final RecyclerView recycleView = (RecyclerView)View.inflate(mContext,
                        R.layout.item_recycle_view, null);
                // 设置布局管理器
                GridLayoutManager gridLayoutManager=new
                        GridLayoutManager(mContext, 5);

                recycleView.setLayoutManager(gridLayoutManager);

                // Exclusive end of this page's slice, capped at the list size: for page 2 of 23
                // items it is min(30, 23) = 23, so indices 20 to 22 are copied.
                int startIndex = (page + 1) * pageSize > mDatas.size() ? mDatas.size() : (page + 1) * pageSize;

                List<CategoriesIndex> adapDatas = new ArrayList<>();
                for (int i = page * pageSize; i < startIndex; i++) {
                    adapDatas.add(mDatas.get(i));
                }

                // Each page gets its own adapter over a copied sublist, so positions inside
                // ShopTopClassAdapter run from 0 to at most 9.
                ShopTopClassAdapter adapter = new ShopTopClassAdapter(mContext, adapDatas);
                // The item click listener does nothing; taps are handled by the picture listener
                // inside ShopTopClassAdapter.
                adapter.setOnItemClickListener(new OnItemListener() {
                    @Override
                    public void onItem(View view, int position) {

                    }
                });
                recycleView.setAdapter(adapter);

                listViews.add(recycleView);

            }

            // One params object is shared by every dot: 30 by 4 pixels with a 10-pixel right
            // margin.
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(30, 4);
            lp2.setMargins(0,0,10,0);


            for (int i=0;i<totalPage;i++){

                View view1 = new View(mContext);
                view1.setLayoutParams(lp2);
                // The pager starts on the first page, so only the first dot gets the highlighted
                // background.
                if(i == 0){

                    view1.setBackgroundResource(R.drawable.shape_circle_mainbg);
                }else {

                    view1.setBackgroundResource(R.drawable.shape_circle_d8);
                }
                points.addView(view1);
            }

            MyPagerAdapter pagerAdapter = new MyPagerAdapter(listViews);
            viewPager.setAdapter(pagerAdapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {

                    // All dots are discarded and recreated so that only the one at the new
                    // position is highlighted.
                    points.removeAllViews();

                    for (int i=0;i<totalPage;i++){

                        View view1 = new View(mContext);
                        view1.setLayoutParams(lp2);

                        if(i == position){

                            view1.setBackgroundResource(R.drawable.shape_circle_mainbg);
                        }else {

                            view1.setBackgroundResource(R.drawable.shape_circle_d8);
                        }
                        points.addView(view1);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Pages are the prebuilt RecyclerViews; this adapter only adds them to and removes them from
     * the container and never creates views.
     */
    class MyPagerAdapter extends PagerAdapter{

        private List<View> views = new ArrayList<>();

        public MyPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view==o;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page leaves the container but stays in the list, so it can be added again when
            // the user swipes back.
            container.removeView(views.get(position));
        }
    }

}
