package support;

import android.util.Log;

/**
 * Debug log line for the support helpers (WeakHandler).
 */
public final class Log2 {

    private Log2() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
