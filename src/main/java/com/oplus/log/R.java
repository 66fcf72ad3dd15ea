package com.oplus.log;

public final class R {

    private R() {

    }

    public static final class string {
        private string() {

        }
    }
}
