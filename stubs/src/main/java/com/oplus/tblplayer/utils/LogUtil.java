// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. Its log helper writes to the Android log.
package com.oplus.tblplayer.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
