package com.ixtavio.cmn.third.instant;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
