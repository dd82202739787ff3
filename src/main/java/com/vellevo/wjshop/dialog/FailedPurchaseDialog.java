/*
 * Shows a centered message dialog whose text comes from setTip. Its confirm button closes the
 * dialog and then notifies an optional callback.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.wjshop.R;

public class FailedPurchaseDialog extends Dialog {

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    private CallBack mCallBack;

    public FailedPurchaseDialog(Context context) {
        super(context, R.style.Dialog);
        // Closing the dialog with an outside tap skips the confirm callback.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_failed_purchase);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // A color of 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The dialog is dismissed before the callback runs.
        dismiss();
        // The callback is optional; without one, confirm only closes the dialog.
        if (mCallBack != null) {
            mCallBack.onClickConfirm();
        }
    }

    public void setTip(String tip) {
        mTvTip.setText(tip);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void onClickConfirm();

    }

}
