// Stand-in for the user feedback SDK's logger (not in this tree, served by no registry): the
// SDK's own lines go to Android's log under the caller's tag.
package com.customer.feedback.sdk.util;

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
