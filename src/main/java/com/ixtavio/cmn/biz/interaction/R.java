package com.ixtavio.cmn.biz.interaction;

public final class R {

    public static final class style {

        private style() {

        }
    }

    public static final class string {

        private string() {

        }
    }

    private R() {
    }

}
