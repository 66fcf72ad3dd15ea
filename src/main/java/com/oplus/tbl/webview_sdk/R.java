package com.oplus.tbl.webview_sdk;

public final class R {

    private R() {
    }
}
