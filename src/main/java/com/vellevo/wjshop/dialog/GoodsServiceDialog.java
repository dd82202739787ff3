/*
 * Presents a full-width bottom sheet that shows a text tip and closes on an outside tap or on its
 * confirm button. The tip can be set from a string or from an Integer.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.wjshop.R;

public class GoodsServiceDialog extends Dialog {

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    public GoodsServiceDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_goods_service);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Uses the full screen width and keeps the height from the current attributes; the gravity
        // below pins the sheet to the bottom edge.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Confirm only dismisses the dialog; no result goes back to the caller.
        dismiss();
    }

    public void setTip(String tip) {
        mTvTip.setText(tip);
    }

    /**
     * This overload passes to TextView.setText(int), which treats the value as a string resource
     * id; a null Integer throws on unboxing.
     */
    public void setTip(Integer tip) {
        mTvTip.setText(tip);
    }
}
