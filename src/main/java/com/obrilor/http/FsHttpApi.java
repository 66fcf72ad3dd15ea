package com.obrilor.http;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared helpers of the SDK's HTTP layer.
 */
public final class FsHttpApi {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private FsHttpApi() {
    }

    /** Handler of the main thread, for delivering results to the UI. */
    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }
}
