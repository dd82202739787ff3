// Stand-in for EasyPopup (com.zyyoona7.popup.EasyPopup), on android.widget.PopupWindow: a popup
// with its content from a layout, shown next to an anchor view.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    // 垂直方向：居中 在上方 在下方 与顶部对齐 与底部对齐
    private static final int V_CENTER = 0, ABOVE = 1, BELOW = 2, ALIGN_TOP = 3, ALIGN_BOTTOM = 4;
    // 水平方向：居中 在左侧 在右侧 与左边对齐 与右边对齐
    private static final int H_CENTER = 0, LEFT = 1, RIGHT = 2, ALIGN_LEFT = 3, ALIGN_RIGHT = 4;

    private final Context mContext;
    private int mLayoutId;
    private boolean mFocusAndOutsideEnable = true;
    private View mContentView;
    private PopupWindow mPopupWindow;

    public EasyPopup(Context context) {
        mContext = context;
    }

    public EasyPopup setContentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    /**
     * 是否可获得焦点，点击外部是否关闭
     */
    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    /**
     * 按设置创建 PopupWindow
     */
    public EasyPopup apply() {
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    public <T extends View> T findViewById(int viewId) {
        return mContentView == null ? null : mContentView.<T>findViewById(viewId);
    }

    /**
     * 相对 anchor 显示
     *
     * @param vertGravity  垂直方向位置
     * @param horizGravity 水平方向位置
     * @param x            水平偏移
     * @param y            垂直偏移
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (mPopupWindow == null) {
            apply();
        }
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        // showAsDropDown 以 anchor 左下角为原点
        switch (horizGravity) {
            case LEFT:
                x -= width;
                break;
            case RIGHT:
                x += anchor.getWidth();
                break;
            case ALIGN_RIGHT:
                x -= width - anchor.getWidth();
                break;
            case H_CENTER:
                x += anchor.getWidth() / 2 - width / 2;
                break;
            case ALIGN_LEFT:
            default:
                break;
        }
        switch (vertGravity) {
            case ABOVE:
                y -= height + anchor.getHeight();
                break;
            case ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case ALIGN_BOTTOM:
                y -= height;
                break;
            case V_CENTER:
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            case BELOW:
            default:
                break;
        }
        mPopupWindow.showAsDropDown(anchor, x, y);
    }
}
