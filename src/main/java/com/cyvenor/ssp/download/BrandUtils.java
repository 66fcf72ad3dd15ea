package com.cyvenor.ssp.download;

import android.util.Log;

/**
 * Log lines of the apk file downloader: plain steps, download details and user clicks, each
 * under the caller's tag.
 */
final class BrandUtils {

    private BrandUtils() {
    }

    static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    static void logDetail(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    static void logClick(String tag, String message) {
        Log.i(tag, "[click] " + message);
    }
}
