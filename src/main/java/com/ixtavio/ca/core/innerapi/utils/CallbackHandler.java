package com.ixtavio.ca.core.innerapi.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread on which download callbacks run in order.
 */
public final class CallbackHandler {
    private static volatile Handler sHandler;

    private CallbackHandler() {
    }

    public static Handler handler() {
        if (sHandler == null) {
            synchronized (CallbackHandler.class) {
                if (sHandler == null) {
                    HandlerThread thread = new HandlerThread("ca-callback");
                    thread.start();
                    sHandler = new Handler(thread.getLooper());
                }
            }
        }
        return sHandler;
    }
}
