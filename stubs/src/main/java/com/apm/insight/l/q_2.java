// Stands in for the NPTH crash SDK's logger (com.apm.insight.l.q_2, obfuscated; the SDK is not in
// the tree and no registry serves it): a(msg) logs a line, h(e) logs a caught error.
package com.apm.insight.l;

import android.util.Log;

public class q_2 {

    private static final String TAG = "npth";

    public static void a(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void h(Throwable e) {
        Log.e(TAG, "error", e);
    }
}
