package com.ixtavio.cmn.biz.web.cache;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
