package com.heytap.trace;

public final class R {
    private R() {
    }

    public static final class string {

        private string() {
        }
    }
}
