// Stand-in for com.heytap.browser.export.extension.SecurityCheckClient of the browser kernel SDK
// (not served by any registry): page messages that the kernel forwards. No kernel runs here.
package com.heytap.browser.export.extension;

import com.heytap.browser.export.webview.WebView;

public class SecurityCheckClient {
    public void postWebPageMessage(WebView webView, String url, String category, String methodName, String params, String callbackName) {
    }
}
