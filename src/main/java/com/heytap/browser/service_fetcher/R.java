package com.heytap.browser.service_fetcher;

public final class R {
    private R() {

    }
}
