// Stand-in for com.heytap.browser.export.extension.WebViewCallbackClientImpl of the browser kernel
// SDK (not served by any registry): lets the app take a kernel view's touch events; by default they
// go to the view's own handling.
package com.heytap.browser.export.extension;

import android.view.MotionEvent;

import com.heytap.browser.export.webview.WebView;

public class WebViewCallbackClientImpl {
    private final WebView webView;

    public WebViewCallbackClientImpl(WebView webView) {
        this.webView = webView;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return webView != null && webView.super_onTouchEvent(event);
    }
}
