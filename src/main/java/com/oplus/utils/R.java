package com.oplus.utils;

public final class R {
    private R() {
    }
}
