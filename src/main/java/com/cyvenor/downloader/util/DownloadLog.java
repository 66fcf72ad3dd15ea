package com.cyvenor.downloader.util;

import android.util.Log;

/**
 * Log of the download SDK: one tag for every line, written while logging is enabled.
 */
public final class DownloadLog {

    private static final String TAG = "DownloadSDK";
    private static volatile boolean enabled = true;

    private DownloadLog() {
    }

    public static void setEnabled(boolean enabled) {
        DownloadLog.enabled = enabled;
    }

    public static void log(String message) {
        if (enabled) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.i(TAG + "-" + tag, String.valueOf(message));
        }
    }
}
