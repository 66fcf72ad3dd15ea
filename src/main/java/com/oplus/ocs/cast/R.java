package com.oplus.ocs.cast;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
