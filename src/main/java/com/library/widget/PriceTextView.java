/*
 * Shows a price with its leading non-digit prefix, and everything from the first dot onward, at a
 * smaller size. The rest keeps the view's own text size.
 */
package com.library.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 价格文字：货币符号和小数部分用小号字
 */
public class PriceTextView extends AppCompatTextView {

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 如 "¥12.50"：¥ 和 .50 用 smallSizeSp 字号
     */
    public void setTextPrice(String price, int smallSizeSp) {
        if (price == null) {
            setText("");
            return;
        }
        SpannableString span = new SpannableString(price);
        int i = 0;
        // Scans up to the first digit. A string with no digit at all ends up small throughout.
        while (i < price.length() && !Character.isDigit(price.charAt(i))) {
            i++;
        }
        if (i > 0) {
            // Passing true means the size is in density-independent pixels.
            span.setSpan(new AbsoluteSizeSpan(smallSizeSp, true), 0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // For "¥12.50", the prefix span covers 0 to 1 and the dot span covers 3 to 6, so "¥" and
        // ".50" shrink.
        int dot = price.indexOf('.');
        if (dot >= 0) {
            span.setSpan(new AbsoluteSizeSpan(smallSizeSp, true), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
    }
}
