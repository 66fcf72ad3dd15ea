package com.oplus.nearx.track.internal.utils;

import android.util.Log;

import com.oplus.nearx.track.TrackApi;

/**
 * The tracking SDK's log: a line goes to the app's log hook ({@link i_2}, set in the SDK config)
 * when there is one and it takes the line; else to the Android log, debug lines only when the
 * config asks for debug logging.
 */
public final class TrackLogger {

    private static final TrackLogger INSTANCE = new TrackLogger();

    private TrackLogger() {
    }

    public static TrackLogger getInstance() {
        return INSTANCE;
    }

    public static TrackLogger getLogger() {
        return INSTANCE;
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public void debug(String tag, String msg) {
        TrackApi.c_2 config = TrackApi.getConfig();
        i_2 hook = config == null ? null : config.logger;
        if ((hook == null || !hook.d(tag, msg, null)) && config != null && config.debug) {
            Log.d(tag, msg);
        }
    }

    public void error(String tag, String msg, Throwable throwable) {
        TrackApi.c_2 config = TrackApi.getConfig();
        i_2 hook = config == null ? null : config.logger;
        if (hook == null || !hook.e(tag, msg, throwable)) {
            Log.e(tag, msg, throwable);
        }
    }
}
