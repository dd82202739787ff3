package com.library.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CheckUtil {

    /**
     * Eleven digits with a leading 1; a 10- or 12-digit string fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * 空或全是空白
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean checkURL(String url) {
        // Patterns.WEB_URL also matches bare hosts without a scheme, so the prefix check rejects
        // those.
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()
                && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 两个字符串相等（都为空也算相等）
     */
    public static boolean checkEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * 长度不少于 min
     */
    public static boolean checkLength(String str, int min) {
        // Counts UTF-16 chars, so each common Chinese character counts as one.
        return str != null && str.length() >= min;
    }

    /**
     * 长度在 [min, max] 之间
     */
    public static boolean checkLength(String str, int min, int max) {
        return str != null && str.length() >= min && str.length() <= max;
    }
}
