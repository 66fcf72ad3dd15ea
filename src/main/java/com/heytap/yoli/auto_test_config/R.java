package com.heytap.yoli.auto_test_config;

public final class R {
    private R() {}
}
