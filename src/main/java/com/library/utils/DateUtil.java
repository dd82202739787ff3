/*
 * Formats and parses dates with SimpleDateFormat under Locale.CHINA, creating a new formatter on
 * each call. A failed parse yields null, and the string-to-string conversions then return the
 * input unchanged. A null Date formats as an empty string. getTimeDistance turns a timestamp into
 * a relative label.
 */
package com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getNowTime(String pattern) {
        return parseToString(new Date(), pattern);
    }

    /**
     * 毫秒时间转 yyyy-MM-dd HH:mm:ss
     */
    public static String parseToDate(long millis) {
        return parseToString(new Date(millis), DEFAULT_PATTERN);
    }

    /**
     * 按 pattern 解析，失败返回 null
     */
    public static Date parseToDate(String time, String pattern) {
        if (time == null || time.length() == 0) {
            return null;
        }
        try {
            // parse only needs a valid date at the start of the text, so extra trailing characters
            // do not produce null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String parseToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String parseToString(long millis, String pattern) {
        return parseToString(new Date(millis), pattern);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 格式的时间转成 pattern，解析不了时原样返回
     */
    public static String parseToString(String time, String pattern) {
        return parseToString(time, DEFAULT_PATTERN, pattern);
    }

    /**
     * 把 inPattern 格式的时间转成 outPattern，解析不了时原样返回
     */
    public static String parseToString(String time, String inPattern, String outPattern) {
        Date date = parseToDate(time, inPattern);
        if (date == null) {
            // For example, parseToString("abc", "yyyy-MM-dd") returns "abc", and a null time
            // returns "".
            return time == null ? "" : time;
        }
        return parseToString(date, outPattern);
    }

    /**
     * 距今多久：刚刚、x分钟前、x小时前、x天前，超过 30 天显示日期
     */
    public static String getTimeDistance(long millis) {
        // A future timestamp gives a negative diff and so falls into "刚刚".
        long diff = System.currentTimeMillis() - millis;
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return parseToString(millis, "yyyy-MM-dd");
    }
}
