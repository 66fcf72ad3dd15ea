package app.device;

import android.util.Log;

/** Prints one line of the network log (NetLog hands it the text to print). */
public final class LogPrinter {
    private static final String TAG = "NetLog";

    public static void print(String text) {
        Log.i(TAG, String.valueOf(text));
    }

    private LogPrinter() {
    }
}
