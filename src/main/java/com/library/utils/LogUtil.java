/*
 * Logs at error level, substituting the text "null" for a null message.
 */
package com.library.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
