/*
 * String and number helpers that treat null, empty and the literal text "null" as empty. Numeric
 * conversions go through toBigDecimal, which maps null, blank, "null" or unparsable text to zero
 * instead of throwing. The formatting helpers round half up to two decimals or add thousands
 * separators.
 */
package com.library.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0 || "null".contentEquals(str);
    }

    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str.trim()).matches();
    }

    /**
     * 保留两位小数，如 12.5 -> "12.50"，空值为 "0.00"
     */
    public static String to2Decimal(Object value) {
        BigDecimal decimal = toBigDecimal(value);
        // Rounds the decimal text rather than the binary double, so 2.675 becomes "2.68" and 1
        // becomes "1.00".
        return decimal.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 千分位金额，如 1234.5 -> "1,234.50"
     */
    public static String toNumberFormat(double value) {
        // Uses the default locale's symbols and DecimalFormat's HALF_EVEN rounding, so 0.125 gives
        // "0.12" here but "0.13" from to2Decimal.
        return new DecimalFormat("#,##0.00").format(value);
    }

    public static double toDouble(CharSequence str) {
        return toBigDecimal(str).doubleValue();
    }

    public static int toInt(CharSequence str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            // Fast path for plain integers. Text like "12.9" fails here and falls back to
            // BigDecimal, whose intValue truncates it to 12; an out-of-range value keeps only its
            // low 32 bits.
            return Integer.parseInt(str.toString().trim());
        } catch (NumberFormatException e) {
            return toBigDecimal(str).intValue();
        }
    }

    /**
     * 超过 length 个字符时截断并加 "..."
     */
    public static String omitString(String str, int length) {
        if (str == null) {
            return "";
        }
        // The cut keeps length chars and appends "...", so the result can be length + 3 long; a
        // negative length throws.
        return str.length() > length ? str.substring(0, length) + "..." : str;
    }

    /**
     * 用英文逗号连接
     */
    public static String join(List<String> list) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    /**
     * 复制到剪贴板
     */
    public static boolean copyString(Context context, String text) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clip == null || text == null) {
            return false;
        }
        clip.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    private static BigDecimal toBigDecimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Number) {
            // Goes through toString, so a double keeps its printed digits: 0.1 becomes exactly
            // 0.1, not its binary expansion.
            return new BigDecimal(value.toString());
        }
        String str = value.toString().trim();
        if (isEmpty(str)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(str);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
