package com.heytap.msp.opos.cmn;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
