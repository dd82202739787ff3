/*
 * A full-width dialog that collects a service price and a service checkbox state. The left button
 * closes it, and the right button hands the typed text and the checkbox state to the callback set
 * through setCallback.
 */
package com.vellevo.wjshop.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;

import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

public class InputPriceDialog extends Dialog implements View.OnClickListener {
    private EditText servicePrice;
    /**
     * Set through setCallback. onClick calls it without checking for null, so it must be set
     * before the confirm button can be tapped.
     */
    private Callback mCallback;
    BGButton mBtnLeft;
    BGButton mBtnRight;
    private CheckBox cbService;

    public void setCallback(final Callback callback) {
        mCallback = callback;
    }

    public InputPriceDialog(Context context) {
        super(context, R.style.Dialog);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_input_price);
        Window window = this.getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Keeps the height from the window attributes and replaces only the width, using the
        // display width in pixels.
        window.setLayout(metrics.widthPixels, window.getAttributes().height);// 设置宽度为屏幕宽度
        // Colour 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Must come after setContentView, because findViewById searches the content that was just
        // set.
        initDialog();
    }

    private void initDialog() {
        servicePrice = findViewById(R.id.service_price);
        cbService = findViewById(R.id.cb_service);

        mBtnLeft = findViewById(R.id.btn_left);
        mBtnLeft.setOnClickListener(this);
        mBtnRight = findViewById(R.id.btn_right);
        mBtnRight.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                dismiss();
                break;
            case R.id.btn_right:
                // The raw text is passed on without parsing, so it may be empty or not a number.
                // This branch does not dismiss the dialog, so it stays open after the callback
                // returns.
                mCallback.onClickConfirm(servicePrice.getText().toString(), cbService.isChecked());
                break;
        }
    }

    public interface Callback {
        /**
         * 点击右边按钮回调
         */
        void onClickConfirm(String servicePrice, Boolean isServiceCharging);
    }
}
