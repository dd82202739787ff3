/*
 * A full-screen image viewer. start packs a list of image strings and a start position into the
 * extras, and onGetBundle reads them back with defaults. init builds a ViewPager whose pages are
 * plain ImageViews loaded by Glide. A label shows the current page as index/total and is updated
 * on each page change, and tapping any image closes the activity.
 */
package com.library.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.library.R;

import java.util.ArrayList;

/**
 * 大图浏览：左右滑动查看，点击图片关闭
 */
public class BigImageShowActivity extends BaseActivity {

    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_POSITION = "position";

    private ArrayList<String> mImages;
    private int mPosition;

    /**
     * position is only used when it is inside the list; if it is out of range, the viewer opens at
     * the first image.
     */
    public static void start(BaseActivity activity, ArrayList<String> images, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_IMAGES, images);
        bundle.putInt(EXTRA_POSITION, position);
        activity.startActivity(bundle, BigImageShowActivity.class);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.lib_activity_big_image;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mImages = bundle.getStringArrayList(EXTRA_IMAGES);
        // Missing extras leave an empty list, so getCount returns 0 and the pager shows nothing
        // instead of throwing.
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mPosition = bundle.getInt(EXTRA_POSITION, 0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ViewPager viewPager = findViewById(R.id.lib_vp_image);
        final TextView tvIndex = findViewById(R.id.lib_tv_index);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Each string is handed to Glide as is, so it may be anything Glide's load(String)
                // accepts, such as a URL or a file path.
                Glide.with(container.getContext()).load(mImages.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based and the label is 1-based: position 2 of 5 images shows 3/5.
                tvIndex.setText((position + 1) + "/" + mImages.size());
            }
        });
        if (mPosition >= 0 && mPosition < mImages.size()) {
            viewPager.setCurrentItem(mPosition);
        }
        // Setting the pager to the page it already shows fires no onPageSelected, so the first
        // label is set here; with no images the label is empty.
        tvIndex.setText(mImages.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + mImages.size());
    }
}
