package com.ixtavio.ca.core;

public final class R {

    private R() {
        // no Instance
    }

    public static final class string {
        private string() {
            // no Instance
        }

    }

    public static final class style {

        private style() {
            // no instance
        }
    }
}
