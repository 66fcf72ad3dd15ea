package com.ixtavio.monitor.third;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
