// Stands in for com.bytedance.sdk.component.m.hb.yh, the log of ByteDance's ad SDK components
// (obfuscated name; not in the first commit, served by no registry): c logs a debug line.
package com.bytedance.sdk.component.m.hb;

import android.util.Log;

public final class yh {
    private yh() {
    }

    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
