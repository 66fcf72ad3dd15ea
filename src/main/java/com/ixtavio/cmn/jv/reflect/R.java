package com.ixtavio.cmn.jv.reflect;

public final class R {
    public static final class string {
        private string() {
        }
    }

    private R() {
    }

}
