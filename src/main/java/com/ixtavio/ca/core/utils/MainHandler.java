package com.ixtavio.ca.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler of the SDK.
 */
public final class MainHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static Handler getInstance() {
        return MAIN;
    }

    public static Handler getMainHandler() {
        return MAIN;
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
