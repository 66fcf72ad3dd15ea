package com.ixtavio.cmn.an.ptc;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
    }
}
