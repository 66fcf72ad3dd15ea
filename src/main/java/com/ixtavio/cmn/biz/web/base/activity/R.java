package com.ixtavio.cmn.biz.web.base.activity;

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
