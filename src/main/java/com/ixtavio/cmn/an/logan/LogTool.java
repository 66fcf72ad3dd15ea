package com.ixtavio.cmn.an.logan;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ixtavio.cmn.an.logan.api.IUploaderListener;
import com.ixtavio.cmn.an.logan.api.LogInitParams;
import com.ixtavio.cmn.an.logan.api.UploadParams;

/**
 * The SDK's log facade: levels 1 verbose, 2 debug, 3 info, 4 warn, 5 error. Lines below the
 * console level are dropped; enableDebug lets every level through. The *Array forms join their
 * arguments into one message, so callers pay for the string only when it is printed.
 */
public final class LogTool {
    private static final String SP_NAME = "cmn_logan_switch";
    private static final String KEY_TOURIST_MODE = "tourist_mode";
    private static final int MAX_SEGMENT = 3072;

    private static volatile String sBaseTag = "cmn_log";
    private static volatile int sConsoleLevel = 4;
    private static volatile int sFileLevel = 4;
    private static volatile boolean sDebug = false;
    private static volatile boolean sBuriedPointSwitch = true;
    private static volatile Boolean sTouristMode;

    private LogTool() {
    }

    public static void init(LogInitParams params) {
        if (params == null) {
            return;
        }
        if (params.baseTag != null) {
            sBaseTag = params.baseTag;
        }
        sConsoleLevel = sDebug ? 1 : params.consoleLogLevel;
        sFileLevel = params.fileLogLevel;
    }

    public static void enableDebug() {
        sDebug = true;
        sConsoleLevel = 1;
    }

    public static void setConsoleLogLevel(int level) {
        sConsoleLevel = sDebug ? 1 : level;
    }

    public static void setFileLogLevel(int level) {
        sFileLevel = level;
    }

    /**
     * Logs are only kept locally in this build; there is no log server, so an upload is never
     * needed.
     */
    public static void tryUpload(UploadParams params, IUploaderListener listener) {
        if (listener != null) {
            listener.onDontNeedUpload("log upload is not supported");
        }
    }

    public static void setLogBuriedPointSwitch(boolean enabled) {
        sBuriedPointSwitch = enabled;
    }

    public static boolean getLogBuriedPointSwitch() {
        return sBuriedPointSwitch;
    }

    public static void setTouristModeSwitch(Context context, boolean enabled) {
        sTouristMode = enabled;
        if (context != null) {
            try {
                prefs(context).edit().putBoolean(KEY_TOURIST_MODE, enabled).apply();
            } catch (Throwable ignored) {
            }
        }
    }

    public static boolean getTouristModeSwitch(Context context) {
        Boolean mode = sTouristMode;
        if (mode == null && context != null) {
            try {
                mode = prefs(context).getBoolean(KEY_TOURIST_MODE, false);
                sTouristMode = mode;
            } catch (Throwable ignored) {
            }
        }
        return mode != null && mode;
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void v(String tag, String msg) {
        print(1, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        print(2, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable t) {
        print(2, tag, msg, t);
    }

    public static void i(String tag, String msg) {
        print(3, tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable t) {
        print(3, tag, msg, t);
    }

    public static void w(String tag, String msg) {
        print(4, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable t) {
        print(4, tag, msg, t);
    }

    public static void w(String tag, Throwable t) {
        print(4, tag, "", t);
    }

    public static void e(String tag, String msg) {
        print(5, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        print(5, tag, msg, t);
    }

    public static void e(String tag, Throwable t) {
        print(5, tag, "", t);
    }

    public static void dArray(String tag, Object... args) {
        if (loggable(2)) {
            print(2, tag, join(args), null);
        }
    }

    public static void iArray(String tag, Object... args) {
        if (loggable(3)) {
            print(3, tag, join(args), null);
        }
    }

    public static void wArray(String tag, Object... args) {
        if (loggable(4)) {
            print(4, tag, join(args), null);
        }
    }

    public static void eArray(String tag, Object... args) {
        if (loggable(5)) {
            print(5, tag, join(args), null);
        }
    }

    private static boolean loggable(int level) {
        return level >= sConsoleLevel;
    }

    private static String join(Object... args) {
        if (args == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : args) {
            sb.append(o);
        }
        return sb.toString();
    }

    private static void print(int level, String tag, String msg, Throwable t) {
        if (!loggable(level)) {
            return;
        }
        String fullTag = tag == null ? sBaseTag : sBaseTag + "." + tag;
        String text = msg == null ? "null" : msg;
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        for (int start = 0; start < text.length() || start == 0; start += MAX_SEGMENT) {
            String seg = text.substring(start, Math.min(text.length(), start + MAX_SEGMENT));
            switch (level) {
                case 1: Log.v(fullTag, seg); break;
                case 2: Log.d(fullTag, seg); break;
                case 3: Log.i(fullTag, seg); break;
                case 4: Log.w(fullTag, seg); break;
                default: Log.e(fullTag, seg); break;
            }
            if (text.isEmpty()) {
                break;
            }
        }
    }
}
