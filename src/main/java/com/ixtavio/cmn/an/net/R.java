package com.ixtavio.cmn.an.net;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
