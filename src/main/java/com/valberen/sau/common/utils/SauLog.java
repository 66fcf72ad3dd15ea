/*
 * Static logger with one fixed tag. The error methods always write to Android's error log and fold
 * any tag argument into the message, while the other methods write nothing.
 */
package com.valberen.sau.common.utils;

import android.util.Log;

/**
 * SAU 日志工具类
 */
public class SauLog {
    private static final String TAG = "SauAar";

    /**
     * Read only by debug, info and verbose; the error methods ignore it.
     */
    private static boolean enabled = false;

    public static final boolean DEBUG = false;

    public static void setEnabled(boolean en) {
        enabled = en;
    }

    /**
     * 启用时仅拼接日志内容，不输出
     */
    public static void debug(String tag, String str) {
        if (enabled) {
            String msg = tag + ": " + str;
        }
    }

    /**
     * 启用时仅拼接日志内容，不输出
     */
    public static void info(String tag, String str) {
        if (enabled) {
            String msg = tag + ": " + str;
        }
    }

    /**
     * 启用时仅拼接日志内容，不输出
     */
    public static void verbose(String tag, String str) {
        if (enabled) {
            String msg = tag + ": " + str;
        }
    }

    /**
     * 默认错误日志
     */
    public static void error(String str) {
        // Logged under TAG itself, with no caller tag.
        Log.e(TAG, str);
    }

    /**
     * 带异常信息的错误日志
     */
    public static void errorWithCause(String tag, String str, Throwable throwable) {
        // The throwable is passed to Log.e, so its stack trace is printed after the message.
        Log.e(TAG, tag + ":" + str, throwable);
    }

    /**
     * 空实现，不输出日志
     */
    public static void notice(String str) {

    }

    /**
     * 带 tag 的错误日志
     */
    public static void errorWithDetail(String tag, String str) {
        Log.e(TAG, tag + ": " + str);
    }

    /**
     * 空实现，不输出日志
     */
    public static void print(String str) {

    }

    /**
     * 空实现，不输出日志
     */
    public static void dump(String str) {

    }

    /**
     * 空实现，不输出日志
     */
    public static void trace(String str) {

    }

    /**
     * 仅拼接日志内容，不输出
     */
    public static void formatLog(String tag, String str) {
        String msg = tag + ": " + str;
    }
}
