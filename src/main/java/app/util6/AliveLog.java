package app.util6;

import android.util.Log;

/** Log of the keep-alive and thread pool code. */
public final class AliveLog {
    private static final String TAG = "AliveLog";

    private AliveLog() {
    }

    public static void trace(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logThrowable(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr), tr);
    }
}
