package com.heytap.browser.yoli.log;

public final class R {
    private R() {
        //not called
    }
}
