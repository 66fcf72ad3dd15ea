package com.ixtavio.ca.ui.web.web.js.injector;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.api.WebInjection;

/**
 * Presents a system android.webkit.WebView as a WebInjection.IWebView, so a host's plain web view
 * takes the same injection path as any other engine; every call passes straight through.
 */
public class SysWebViewAdapter implements WebInjection.IWebView {
    private final WebView mWebView;

    public SysWebViewAdapter(@NonNull WebView webView) {
        mWebView = webView;
    }

    @Override
    public View getWebView() {
        return mWebView;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    @Override
    public void evaluateJavascript(String script) {
        mWebView.evaluateJavascript(script, null);
    }

    @Override
    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    @Override
    public void goBack() {
        mWebView.goBack();
    }

    @Override
    public int getScrollY() {
        return mWebView.getScrollY();
    }

    @Override
    public String getTitle() {
        return mWebView.getTitle();
    }

    @Override
    public String getUrl() {
        return mWebView.getUrl();
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void reload() {
        mWebView.reload();
    }
}
