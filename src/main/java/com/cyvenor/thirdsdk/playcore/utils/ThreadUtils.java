package com.cyvenor.thirdsdk.playcore.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the player's UI work on the main thread.
 */
public final class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /** Runs the task on the main thread after the delay, in milliseconds. */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }
}
