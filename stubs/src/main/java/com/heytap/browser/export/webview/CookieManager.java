// Stands in for com.heytap.browser.export.webview.CookieManager of the browser kernel SDK (not
// served by any registry). No kernel holds cookies here; the settings are kept per view only.
package com.heytap.browser.export.webview;

import java.util.Map;
import java.util.WeakHashMap;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();
    private final Map<WebView, Boolean> thirdPartyCookies = new WeakHashMap<>();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        thirdPartyCookies.put(webView, accept);
    }

    public synchronized boolean acceptThirdPartyCookies(WebView webView) {
        Boolean accept = thirdPartyCookies.get(webView);
        return accept != null && accept;
    }
}
