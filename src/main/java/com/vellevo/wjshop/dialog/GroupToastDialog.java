/*
 * Shows a bottom sheet with fixed content at full screen width, which closes on an outside tap or
 * on its confirm button. It has no setters and no callback.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.wjshop.R;

public class GroupToastDialog extends Dialog {

    public GroupToastDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_group_toast);
        // Binding here only wires the confirm click handler, because the class has no bound
        // fields.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Closing is all that confirm does; nothing is reported back to the caller.
        dismiss();
    }

}
