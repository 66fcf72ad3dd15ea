package com.rallerel.media.player.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public final class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    /** Posts the runnable to the main thread's queue (also when called on the main thread). */
    public static void postOnUiThread(Runnable runnable) {
        if (runnable != null) {
            MAIN.post(runnable);
        }
    }

    public static void postOnUiThread(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            MAIN.postDelayed(runnable, delayMillis);
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
