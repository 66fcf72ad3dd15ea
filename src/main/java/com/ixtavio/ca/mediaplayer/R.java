package com.ixtavio.ca.mediaplayer;

public final class R {

    private R() {
    }

    public static final class string {

        private string() {
        }
    }
}
