// Stands in for com.heytap.browser.export.webview.WebViewClient of the browser kernel SDK (not
// served by any registry): the callbacks of a kernel web view, with the defaults of
// android.webkit.WebViewClient (nothing intercepted, nothing overridden).
package com.heytap.browser.export.webview;

import android.graphics.Bitmap;
import android.view.KeyEvent;

public class WebViewClient {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
