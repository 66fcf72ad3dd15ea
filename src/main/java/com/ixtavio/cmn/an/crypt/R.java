package com.ixtavio.cmn.an.crypt;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
