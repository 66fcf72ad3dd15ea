package com.heytap.msp.sdk.base.common.log;

import android.util.Log;

/** The MSP kits' log, under the "MspSdk." tag prefix. */
public final class MspLog {
    private static final String PREFIX = "MspSdk.";

    private MspLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
