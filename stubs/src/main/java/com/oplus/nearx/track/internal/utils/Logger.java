// Stand-in for the track SDK's logger (com.oplus.nearx.track.internal.utils.Logger, an outside SDK no
// registry serves): every line goes to android.util.Log. Which SDK levels b, d and u are nothing in
// the tree tells, so all of them log at debug level.
package com.oplus.nearx.track.internal.utils;

import android.util.Log;

public class Logger {

    public void a(String tag, String msg, Throwable throwable) {
        Log.d(tag, msg, throwable);
    }

    public static void b(Logger logger, String tag, String msg) {
        logger.a(tag, msg, null);
    }

    public static void d(Logger logger, String tag, String msg) {
        logger.a(tag, msg, null);
    }

    public static void u(Logger logger, String tag, String msg) {
        logger.a(tag, msg, null);
    }
}
