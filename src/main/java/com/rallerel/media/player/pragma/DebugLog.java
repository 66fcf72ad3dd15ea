package com.rallerel.media.player.pragma;

import android.util.Log;

import java.util.Locale;

/**
 * Log of the media player. Lines below error level are written only while enabled; the *fmt
 * forms format their arguments only when the line is written.
 */
public final class DebugLog {
    private static volatile boolean sEnabled = true;

    private DebugLog() {
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (sEnabled) {
            Log.d(tag, String.valueOf(msg), tr);
        }
    }

    public static void dfmt(String tag, String fmt, Object... args) {
        if (sEnabled) {
            Log.d(tag, format(fmt, args));
        }
    }

    public static void i(String tag, String msg) {
        if (sEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (sEnabled) {
            Log.i(tag, String.valueOf(msg), tr);
        }
    }

    public static void ifmt(String tag, String fmt, Object... args) {
        if (sEnabled) {
            Log.i(tag, format(fmt, args));
        }
    }

    public static void w(String tag, String msg) {
        if (sEnabled) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (sEnabled) {
            Log.w(tag, String.valueOf(msg), tr);
        }
    }

    public static void wfmt(String tag, String fmt, Object... args) {
        if (sEnabled) {
            Log.w(tag, format(fmt, args));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void efmt(String tag, String fmt, Object... args) {
        Log.e(tag, format(fmt, args));
    }

    public static void printStackTrace(Throwable e) {
        if (e != null) {
            Log.e("DebugLog", Log.getStackTraceString(e));
        }
    }

    private static String format(String fmt, Object... args) {
        if (fmt == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return fmt;
        }
        try {
            return String.format(Locale.US, fmt, args);
        } catch (RuntimeException e) {
            return fmt;
        }
    }
}
