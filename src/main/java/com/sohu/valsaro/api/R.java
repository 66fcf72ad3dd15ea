package com.sohu.valsaro.api;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }
}
