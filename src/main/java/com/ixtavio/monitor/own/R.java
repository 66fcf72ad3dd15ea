package com.ixtavio.monitor.own;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
