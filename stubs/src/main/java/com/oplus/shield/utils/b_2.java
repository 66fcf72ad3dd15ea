// Stands in for com.oplus.shield.utils.b_2 of the Shield security SDK (obfuscated name; not in the
// first commit, served by no registry): the SDK's server side (f starts it) and its off switch (g).
// Without the SDK nothing starts and the shield counts as switched off (g answers true).
package com.oplus.shield.utils;

import android.content.Context;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 e() {
        return INSTANCE;
    }

    public void f(Context context) {
    }

    public boolean g() {
        return true;
    }
}
