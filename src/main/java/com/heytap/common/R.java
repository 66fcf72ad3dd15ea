package com.heytap.common;

public final class R {
    private R() {
        //not called
    }

    public static final class string {
        private string() {
            //not called
        }
    }
}
