// Stands in for com.oplus.shield.utils.h_2 of the Shield security SDK (obfuscated name; not in the
// first commit, served by no registry): b tells whether the device runs the OPLUS system core.
// Without the SDK it is not known to, so b answers false.
package com.oplus.shield.utils;

public final class h_2 {
    private h_2() {
    }

    public static boolean b() {
        return false;
    }
}
