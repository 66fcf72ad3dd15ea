package com.ixtavio.cmn.biz.web.core;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }
}
