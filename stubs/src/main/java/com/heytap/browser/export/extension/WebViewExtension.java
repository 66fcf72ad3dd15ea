// Stand-in for the extension handle of a kernel web view (WebView.getWebViewExtension()) of the
// browser kernel SDK (not served by any registry). It keeps the clients set on it; no kernel calls them.
package com.heytap.browser.export.extension;

import com.heytap.browser.export.webview.WebChromeClientExtension;

public class WebViewExtension {
    private SecurityCheckClient securityCheckClient;
    private WebChromeClientExtension webChromeClientExtension;

    public void setSecurityCheckClient(SecurityCheckClient client) {
        securityCheckClient = client;
    }

    public SecurityCheckClient getSecurityCheckClient() {
        return securityCheckClient;
    }

    public void setWebChromeClientExtension(WebChromeClientExtension extension) {
        webChromeClientExtension = extension;
    }

    public WebChromeClientExtension getWebChromeClientExtension() {
        return webChromeClientExtension;
    }
}
