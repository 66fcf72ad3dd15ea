package com.ixtavio.cmn.jsapi.safe;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
