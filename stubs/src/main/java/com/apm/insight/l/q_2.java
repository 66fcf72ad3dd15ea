// Stands in for com.apm.insight.l.q_2, the log of ByteDance's APMInsight (Npth) crash SDK
// (obfuscated name; not in the first commit, served by no registry): a logs a debug line.
package com.apm.insight.l;

import android.util.Log;

public final class q_2 {
    private q_2() {
    }

    public static void a(String message) {
        Log.d("APM-Insight", message);
    }

    /** Logs a caught error (npth.logdb.LogDatabase). */
    public static void h(Throwable e) {
        Log.e("APM-Insight", "error", e);
    }
}
