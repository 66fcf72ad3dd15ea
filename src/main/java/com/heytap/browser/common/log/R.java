package com.heytap.browser.common.log;

public final class R {
    private R() {
    }
}
