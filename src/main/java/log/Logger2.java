package log;

import android.util.Log;

/**
 * Debug log of the URL helpers (url.UrlParser): a caught exception under a tag.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void d(String tag, Throwable e) {
        Log.d(tag, String.valueOf(e), e);
    }
}
