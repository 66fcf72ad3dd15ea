// Stands in for com.heytap.browser.export.webview.WebView, the web view of the browser kernel SDK
// (not served by any registry). A plain FrameLayout: no kernel is loaded, nothing is rendered;
// loads only record the URL, and scripts are not run.
package com.heytap.browser.export.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.heytap.browser.export.extension.SecurityCheckClient;
import com.heytap.browser.export.extension.WebViewCallbackClientImpl;
import com.heytap.browser.export.extension.WebViewExtension;

public class WebView extends FrameLayout {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final WebSettings settings = new WebSettings();
    private final WebViewExtension extension = new WebViewExtension();
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private WebViewCallbackClientImpl callbackClient;
    private String url;

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
    }

    public WebSettings getSettings() {
        return settings;
    }

    public WebViewExtension getWebViewExtension() {
        return extension;
    }

    public void setSecurityCheckClient(SecurityCheckClient client) {
        extension.setSecurityCheckClient(client);
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
    }

    public void setWebViewCallbackClient(WebViewCallbackClientImpl client) {
        callbackClient = client;
    }

    /** The view that draws the page: this view itself, as no kernel view exists. */
    public View getRealView() {
        return this;
    }

    public void addJavascriptInterface(Object object, String name) {
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
    }

    public void loadUrl(String url) {
        this.url = url;
    }

    public void reload() {
    }

    public boolean canGoBack() {
        return false;
    }

    public void goBack() {
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return null;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        webViewClient = null;
        webChromeClient = null;
        callbackClient = null;
    }

    public void onColorModeChanged(boolean isDarkMode) {
    }

    public int super_getScrollY() {
        return getScrollY();
    }

    public boolean super_onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WebViewCallbackClientImpl client = callbackClient;
        return client != null ? client.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
