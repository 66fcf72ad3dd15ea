package com.ixtavio.ca.core.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread with a handler, for small delayed checks that must not run on the main
 * thread (exposure and play-state polling).
 */
public final class AsyncHandler {
    private static volatile Handler sHandler;

    private AsyncHandler() {
    }

    public static Handler getHandler() {
        if (sHandler == null) {
            synchronized (AsyncHandler.class) {
                if (sHandler == null) {
                    HandlerThread thread = new HandlerThread("feed-async");
                    thread.start();
                    sHandler = new Handler(thread.getLooper());
                }
            }
        }
        return sHandler;
    }
}
