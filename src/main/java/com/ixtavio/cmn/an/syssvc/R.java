package com.ixtavio.cmn.an.syssvc;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
    }
}
