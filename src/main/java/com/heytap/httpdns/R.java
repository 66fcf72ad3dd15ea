package com.heytap.httpdns;

public final class R {
    public final static class string {
        private string() {
        }
    }

    private R() {
    }
}
