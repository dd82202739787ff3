/*
 * Two soft-keyboard helpers. One hides the keyboard for an activity's window. The other installs
 * an input filter on an EditText that drops every character that is not a letter or digit, which
 * keeps Chinese characters and removes spaces and symbols.
 */
package com.library.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class KeyBoardUtils {

    /**
     * 收起当前页面的软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token that
            // hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 禁止输入空格和特殊字符，只允许字母、数字和汉字
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        sb.append(c);
                    }
                }
                // Returning null keeps the inserted text as is; otherwise the stripped text
                // replaces it, so pasting "a b!" inserts "ab".
                return sb.length() == end - start ? null : sb.toString();
            }
        };
        // Replaces all existing filters, including any maxLength set in XML.
        editText.setFilters(new InputFilter[]{filter});
    }
}
