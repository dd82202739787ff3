/*
 * A ViewPager that shows image URLs through Glide, advances pages on a Handler timer, and mirrors
 * the current page into optional indicator dots and a scroll listener. start resets everything: it
 * cancels the timer, installs a new adapter and page listener, and rebuilds one dot per URL. It
 * then selects page 0 and, when there is more than one image and the interval is positive,
 * schedules the first advance. The mNext runnable reposts itself each time it fires, and attach,
 * detach and start remove it before reposting or stopping, so posts do not pile up.
 */
package com.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

/**
 * 轮播图：start 传入图片地址，按 interval 毫秒自动翻页，并在 pointRoot 里画指示点
 */
public class BannerView extends ViewPager {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnScrollChangeListener {
        void onScrollChange(int count, int position);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String[] mUrls = new String[0];
    private long mInterval;
    private LinearLayout mPointRoot;
    private int mPointSelected;
    private int mPointNormal;
    private OnItemClickListener mOnItemClickListener;
    private OnScrollChangeListener mOnScrollChangeListener;

    /**
     * Wraps from the last page back to 0 with an animated move, so 3 URLs go 0, 1, 2, 0. It
     * reposts itself only while there are at least two URLs.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mUrls.length > 1) {
                // A manual swipe does not reset the delay; the next tick advances from whatever
                // page is current.
                setCurrentItem((getCurrentItem() + 1) % mUrls.length, true);
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    /**
     * @param urls          图片地址
     * @param titles        图片说明（可为 null）
     * @param interval      自动翻页间隔(毫秒)
     * @param pointRoot     指示点容器（可为 null）
     * @param pointSelected 选中点的图片
     * @param pointNormal   未选中点的图片
     */
    public void start(Context context, String[] urls, final String[] titles, long interval,
                      LinearLayout pointRoot, int pointSelected, int pointNormal) {
        // Cancels any pending advance from an earlier start before the fields it reads are
        // replaced.
        stopTimer();
        mUrls = urls == null ? new String[0] : urls;
        mInterval = interval;
        mPointRoot = pointRoot;
        mPointSelected = pointSelected;
        mPointNormal = pointNormal;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Titles are optional and may be shorter than urls; pages without a title get no
                // content description.
                if (titles != null && position < titles.length) {
                    imageView.setContentDescription(titles[position]);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                Glide.with(container.getContext()).load(mUrls[position]).into(imageView);
                // Unqualified LayoutParams here is ViewPager.LayoutParams, which fills the pager.
                container.addView(imageView, new LayoutParams());
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Drops every page-change listener, including any added from outside, so repeated starts
        // leave exactly one dot updater.
        clearOnPageChangeListeners();
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
        if (mPointRoot != null) {
            mPointRoot.removeAllViews();
            for (int i = 0; i < mUrls.length; i++) {
                ImageView point = new ImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are raw pixels, not dp.
                lp.leftMargin = 6;
                lp.rightMargin = 6;
                mPointRoot.addView(point, lp);
            }
        }
        // Marks the first dot and notifies the scroll listener for page 0 right away. With no
        // URLs, the listener still receives count 0 and position 0.
        selectPoint(0);
        if (mUrls.length > 1 && mInterval > 0) {
            mHandler.postDelayed(mNext, mInterval);
        }
    }

    private void selectPoint(int position) {
        if (mPointRoot != null) {
            for (int i = 0; i < mPointRoot.getChildCount(); i++) {
                ((ImageView) mPointRoot.getChildAt(i)).setImageResource(i == position ? mPointSelected : mPointNormal);
            }
        }
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChange(mUrls.length, position);
        }
    }

    /**
     * 停止自动翻页
     */
    public void stopTimer() {
        mHandler.removeCallbacks(mNext);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        stopTimer();
        // Resumes auto-paging with the settings from the last start when the view is attached
        // again.
        if (mUrls.length > 1 && mInterval > 0) {
            mHandler.postDelayed(mNext, mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before detach keeps the main-thread handler from paging a view that is no
        // longer in a window.
        stopTimer();
        super.onDetachedFromWindow();
    }
}
