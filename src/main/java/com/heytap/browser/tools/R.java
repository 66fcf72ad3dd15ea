package com.heytap.browser.tools;

public final class R {

    private R() {
        //do nothing
    }

    public static final class color {
        private color() {
            //do nothing
        }
    }

    public static final class id {
        private id() {
            //do nothing
        }
    }

    public static final class layout {
        private layout() {
            //do nothing
        }
    }

    public static final class string {
        private string() {
            //do nothing
        }
    }

    public static final class xml {
        private xml() {
            //do nothing
        }
    }
}
