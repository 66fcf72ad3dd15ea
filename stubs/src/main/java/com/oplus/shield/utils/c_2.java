// Stands in for com.oplus.shield.utils.c_2, the Shield security SDK's log (obfuscated name; not in
// the first commit, served by no registry): c logs an error line; e starts the SDK's log (nothing
// to start without the SDK).
package com.oplus.shield.utils;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void c(String message) {
        Log.e("Shield", message);
    }

    public static void e(android.content.Context context) {
    }
}
