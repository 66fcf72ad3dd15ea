package app.util;

import android.util.Log;

/** Debug log of the request and render code: print for values, trace for steps. */
public final class DebugLog2 {

    private DebugLog2() {
    }

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
