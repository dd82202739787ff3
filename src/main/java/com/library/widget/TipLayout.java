/*
 * Frame layout that covers its own children with a tip panel, built lazily, for the empty,
 * network-error and transparent-loading states. showContent hides the panel again. Each show
 * method makes sure the panel exists, then sets the visibility of every other child and of the
 * panel's spinner, icon and text. The panel is added as a later child, so it draws above the
 * content, and because it is clickable it takes the touches meant for the content underneath.
 */
package com.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.R;

/**
 * 状态布局：在内容(子 View)之上显示 加载中 / 空数据 / 网络错误，showContent 恢复内容
 */
public class TipLayout extends FrameLayout {

    public interface OnReloadClick {
        void onReload();
    }

    /**
     * Stays null until the first show call and then remains a child for good; showContent allows
     * for it still being null.
     */
    private LinearLayout mTipView;
    private ProgressBar mProgressBar;
    private ImageView mIvTip;
    private TextView mTvTip;
    private OnReloadClick mOnReloadClick;

    public TipLayout(Context context) {
        this(context, null);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadClick(OnReloadClick onReloadClick) {
        this.mOnReloadClick = onReloadClick;
    }

    /**
     * Builds the panel only once, as a centred vertical column of spinner, icon and text that
     * fills the layout.
     */
    private void ensureTipView() {
        if (mTipView != null) {
            return;
        }
        mTipView = new LinearLayout(getContext());
        mTipView.setOrientation(LinearLayout.VERTICAL);
        mTipView.setGravity(Gravity.CENTER);
        // Clickable so that taps on the panel are consumed and do not reach content below it, even
        // when no click listener is set.
        mTipView.setClickable(true);
        mProgressBar = new ProgressBar(getContext());
        mIvTip = new ImageView(getContext());
        mTvTip = new TextView(getContext());
        mTvTip.setTextColor(Color.parseColor("#999999"));
        mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTip.setGravity(Gravity.CENTER);
        // The 20 is in raw pixels, not dp.
        mTvTip.setPadding(0, 20, 0, 0);
        mTipView.addView(mProgressBar);
        mTipView.addView(mIvTip);
        mTipView.addView(mTvTip);
        addView(mTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Changes every child except the panel, so content added after the panel was built is also
     * affected.
     */
    private void setContentVisible(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mTipView) {
                child.setVisibility(visibility);
            }
        }
    }

    /**
     * 显示内容
     */
    public void showContent() {
        // Works before any show call, because a missing panel is skipped.
        setContentVisible(VISIBLE);
        if (mTipView != null) {
            mTipView.setVisibility(GONE);
        }
    }

    /**
     * 空数据：文字 + 图标(0 为无图标)
     */
    public void showEmpty(String text, int iconRes) {
        ensureTipView();
        // The content is hidden rather than covered, because the panel background is transparent.
        setContentVisible(GONE);
        mTipView.setVisibility(VISIBLE);
        mTipView.setBackgroundColor(Color.TRANSPARENT);
        // Removes any reload listener left by showNetError, so tapping the empty state does
        // nothing.
        mTipView.setOnClickListener(null);
        mProgressBar.setVisibility(GONE);
        if (iconRes != 0) {
            mIvTip.setImageResource(iconRes);
            mIvTip.setVisibility(VISIBLE);
        } else {
            mIvTip.setVisibility(GONE);
        }
        mTvTip.setVisibility(VISIBLE);
        mTvTip.setText(text);
    }

    /**
     * 网络错误，点击重新加载
     */
    public void showNetError() {
        ensureTipView();
        setContentVisible(GONE);
        mTipView.setVisibility(VISIBLE);
        mTipView.setBackgroundColor(Color.TRANSPARENT);
        mProgressBar.setVisibility(GONE);
        mIvTip.setVisibility(GONE);
        mTvTip.setVisibility(VISIBLE);
        mTvTip.setText(R.string.lib_net_error);
        // The callback is read at click time, so one set after this call still fires; with none
        // set, the tap is ignored.
        mTipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReloadClick != null) {
                    mOnReloadClick.onReload();
                }
            }
        });
    }

    /**
     * 内容之上显示透明的加载中（内容仍可见，不可点击）
     */
    public void showLoadingTransparent() {
        ensureTipView();
        // The content stays visible behind the transparent panel, while the panel's clickability
        // blocks touches to it.
        setContentVisible(VISIBLE);
        mTipView.setVisibility(VISIBLE);
        mTipView.setBackgroundColor(Color.TRANSPARENT);
        mTipView.setOnClickListener(null);
        // Moves the panel to the end of the child list so it sits above children added after it
        // was built.
        mTipView.bringToFront();
        mProgressBar.setVisibility(VISIBLE);
        mIvTip.setVisibility(GONE);
        mTvTip.setVisibility(GONE);
    }
}
