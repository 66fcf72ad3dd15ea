package com.ixtavio.ca.tklive;

public final class R {
    private R() {

    }

    public static final class string {
        private string() {

        }
    }
}
