package com.renvivel.brower.jsbridge;

/**
 * The bridge client for the ad web views.
 */
public class BridgeWebViewClient extends com.cyvenor.webview.jsbridge.BridgeWebViewClient {

    public BridgeWebViewClient(BridgeWebView webView) {
        super(webView);
    }
}
