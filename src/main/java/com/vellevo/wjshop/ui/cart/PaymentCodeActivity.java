/*
 * Shows an amount and a QR code that encodes the pay link passed to open, so another person can
 * scan it and pay. open puts both strings in a bundle, onGetBundle reads them back, and init draws
 * the screen.
 */
package com.vellevo.wjshop.ui.cart;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.activity.BaseActivity;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.utils.CodeUtils;

/**
 * 找人代付：把付款链接画成二维码，由好友扫码付款。
 */
public class PaymentCodeActivity extends BaseActivity {

    /**
     * May be null if open was called with null; createImage then receives null.
     */
    private String mPayLink;
    private String mTotalAmount;

    public static void open(BaseActivity activity, String payLink, String totalAmount) {
        Bundle bundle = new Bundle();
        bundle.putString("payLink", payLink);
        bundle.putString("totalAmount", totalAmount);
        activity.startActivity(bundle, PaymentCodeActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mPayLink = bundle.getString("payLink");
        mTotalAmount = bundle.getString("totalAmount");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_payment_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.payment_code_title);
        TextView tvAmount = findViewById(R.id.tv_amount);
        ImageView ivCode = findViewById(R.id.iv_code);
        // A null amount shows only the currency sign.
        tvAmount.setText(String.format("¥%s", mTotalAmount == null ? "" : mTotalAmount));
        // 二维码边长取屏宽的 2/3
        int size = screenWidth * 2 / 3;
        // The code is square; for example, a screen width of 1080 px gives 1080 * 2 / 3 = 720, so
        // the code is 720 by 720. If createImage returns null, the image stays empty and an error
        // toast appears.
        Bitmap bitmap = CodeUtils.createImage(mPayLink, size, size);
        if (bitmap != null) {
            ivCode.setImageBitmap(bitmap);
        } else {
            showToast(R.string.error);
        }
    }
}
