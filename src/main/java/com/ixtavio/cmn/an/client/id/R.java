package com.ixtavio.cmn.an.client.id;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
