package com.ixtavio.cmn.jsapi.common;

public final class R {
    private R() {}

    public static final class string {
        private  string() {
        }
    }

    public static final class style {
        private  style() {
        }
    }
}
