/*
 * Static logging gate: every public method returns at once unless enable() has been called, then
 * compares the shared level against a fixed threshold for that call. Logging starts off with level
 * INFO; enable() switches it on and lowers level to VERBOSE. Only the error methods write to
 * Android's Log; the other levels stop after building the tag. tagFor combines the class-wide tag
 * with the caller's tag name.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log封装，方便打印日志信息
 */
public class Logger2 {

    // by default logger is off
    private static boolean enabled = false;

    private static final int VERBOSE = 3;

    private static final int INFO = 4;

    private static final int WARN = 5;

    private static final int ERROR = 6;

    /**
     * A call passes when level is at or below its constant; e.g. level 5 (WARN) passes w and e but
     * not i or verbose.
     */
    private static int level = INFO;

    /**
     * While empty, tagFor returns the caller's tag name unchanged.
     */
    private static String tag = "";

    public static boolean isEnabled() {
        return enabled;
    }

    public static void enable() {
        enabled = true;
        // enable() overwrites any earlier setLevel value, so a custom level must be set after
        // enabling.
        setLevel(VERBOSE);
    }

    /**
     * No range check; 7 would silence even e, while 0 lets every level through.
     */
    public static void setLevel(int l) {
        level = l;
    }

    public static void verbose(String msg) {
        if (!enabled) {
            return;
        }
        // Single-argument forms delegate with the fixed tag name "Logger"; the delegate repeats
        // the enabled check.
        verbose("Logger", msg);
    }

    public static void i(String msg) {
        if (!enabled) {
            return;
        }
        i("Logger", msg);
    }

    public static void e(String msg) {
        if (!enabled) {
            return;
        }
        e("Logger", msg);
    }

    // 只有 error 级别会真正输出日志，其他级别仅解析 tag

    public static void verbose(String tagName, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= VERBOSE) {
            tagFor(tagName);
        }
    }

    /**
     * A null array is skipped; an array holding nulls is still joined, with " null " placeholders.
     */
    public static void verbose(String tagName, Object... objs) {
        if (!enabled) {
            return;
        }
        if (objs == null) {
            return;
        }
        if (level <= VERBOSE) {
            tagFor(tagName);
            join(objs);
        }
    }

    public static void i(String tagName, String msg) {
        if (!enabled) {
            return;
        }
        if(msg == null){
            return;
        }
        if (level <= INFO) {
            tagFor(tagName);
        }
    }

    public static void i(String tagName, Object... objs) {
        if (!enabled) {
            return;
        }
        if(objs == null){
            return;
        }
        if (level <= INFO) {
            tagFor(tagName);
            join(objs);
        }
    }

    public static void w(String tagName, String msg) {
        if (!enabled) {
            return;
        }
        if(msg == null){
            return;
        }
        if (level <= WARN) {
            tagFor(tagName);
        }
    }

    public static void e(String tagName, String msg) {
        if (!enabled) {
            return;
        }
        if(msg == null){
            return;
        }
        if (level <= ERROR) {
            Log.e(tagFor(tagName), msg);
        }
    }

    public static void verbose(String tagName, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        // Throwable forms go on when either the message or the throwable is present.
        if(msg == null && tr == null){
            return;
        }
        if (level <= VERBOSE) {
            tagFor(tagName);
        }
    }

    public static void i(String tagName, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        if(msg == null && tr == null){
            return;
        }
        if (level <= INFO) {
            tagFor(tagName);
        }
    }

    public static void e(String tagName, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        if(msg == null && tr == null){
            return;
        }
        if (level <= ERROR) {
            // msg may be null here when only tr was given.
            Log.e(tagFor(tagName), msg, tr);
        }
    }

    private static String tagFor(String tagName) {
        // With tag "A" and tagName "B" the result is "[A]-[B] ", where join adds the trailing
        // space.
        String t = TextUtils.isEmpty(tag) ? tagName : join("[" + tag + "]-[" + tagName + "]");
        return t;
    }

    /**
     * Appends each object's toString followed by a space; join("a", null) gives "a  null  ", and a
     * null or empty array gives "".
     */
    private static String join(Object... objs) {
        if (objs == null || objs.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object obj : objs) {
            if(obj != null) {
                sb.append(obj.toString());
            }else{
                sb.append(" null ");
            }
            sb.append(" ");
        }
        return sb.toString();
    }
}
