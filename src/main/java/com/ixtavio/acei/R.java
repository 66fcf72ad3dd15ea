package com.ixtavio.acei;

public final class R {
    private R() { }

    public static final class string {
        private string() { }
    }
}
