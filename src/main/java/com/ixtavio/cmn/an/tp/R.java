package com.ixtavio.cmn.an.tp;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
