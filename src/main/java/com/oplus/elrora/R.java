package com.oplus.elrora;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
