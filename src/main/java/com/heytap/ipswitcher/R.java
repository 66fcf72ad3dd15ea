package com.heytap.ipswitcher;

public final class R {
    public final static class string {
        private string() {
        }
    }

    private R() {
    }
}
