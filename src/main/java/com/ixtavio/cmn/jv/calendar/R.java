package com.ixtavio.cmn.jv.calendar;

public final class R {
    public static final class string {

        private string() {
        }
    }

    private R() {
    }

}
