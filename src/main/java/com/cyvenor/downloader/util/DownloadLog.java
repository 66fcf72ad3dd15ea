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

    public static void error(String message) {
        android.util.Log.e(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.i(TAG + "-" + tag, String.valueOf(message));
        }
    }

    /**
     * The response details of one ranged request, logged with each line that logDetail writes.
     */
    public static class LogEntry {
        public String range = "";
        public String contentRange = "";
        public String contentLength = "";
        public String responseCode = "";

        @Override
        public String toString() {
            return "range: " + range + ", contentRange: " + contentRange + ", contentLength: " + contentLength
                    + ", responseCode: " + responseCode;
        }
    }

    /** Logs a download step's message with its request details, the task's video and the network mode. */
    public static void logDetail(String message, LogEntry entry, com.cyvenor.downloader.net.entity.DownloadRecord record, int mode) {
        if (enabled) {
            Log.i(TAG, String.valueOf(message) + ", " + entry + ", videoID: " + (record == null ? "" : record.getVideoId())
                    + ", mode: " + mode);
        }
    }
}
