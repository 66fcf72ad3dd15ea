package com.ixtavio.cmn.an.threadpool;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
