// Stands in for com.heytap.browser.export.webview.WebChromeClientExtension of the browser kernel
// SDK (not served by any registry): extra page callbacks of the kernel. No kernel runs here, so
// none is ever called.
package com.heytap.browser.export.webview;

public class WebChromeClientExtension {
    public void didFirstVisuallyNonEmptyPaint(WebView webView, String url, String title, boolean isMainFrame) {
    }
}
