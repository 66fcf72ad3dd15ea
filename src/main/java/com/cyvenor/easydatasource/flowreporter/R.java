package com.cyvenor.easydatasource.flowreporter;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
    }

}
