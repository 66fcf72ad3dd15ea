package com.ixtavio.mobad.base.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the templates' view work on the main thread: post, postDelayed and removeCallbacks on
 * one main-looper handler.
 */
public final class MainThreadExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        HANDLER.removeCallbacks(task);
    }
}
