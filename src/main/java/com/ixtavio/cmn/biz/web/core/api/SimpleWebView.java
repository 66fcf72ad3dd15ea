/*
 * Public wrapper that builds one WebViewWidget from a context and init params, then forwards every
 * call to it: page loading, back navigation, error-page checks, reinitialization, closing, and
 * access to the root view, web view and settings.
 */
package com.ixtavio.cmn.biz.web.core.api;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixtavio.cmn.biz.web.core.apiimpl.util.UiUtils;
import com.ixtavio.cmn.biz.web.core.apiimpl.widget.WebViewWidget;

public class SimpleWebView {
    private WebViewWidget mWebWidget;

    public SimpleWebView(Context context, WebViewInitParams initParams) {
        mWebWidget = new WebViewWidget(context, initParams);
    }

    /**
     * Static, so it needs no instance; it is true only when the theme allows force dark and the
     * system is in night mode.
     */
    public static boolean validNightUiMode(Context context) {
        return UiUtils.isDarkModeEnabled(context);
    }

    public void closeWebView() {
        mWebWidget.close();
    }

    public View getRootView() {
        return mWebWidget.getRootView();
    }

    public WebSettings getWebSettings() {
        return mWebWidget.getWebSettings();
    }

    public WebView getWebView() {
        return mWebWidget.getWebView();
    }

    public boolean goBack() {
        return mWebWidget.goBack();
    }

    public boolean isInErrorPage() {
        return mWebWidget.isInErrorPage();
    }

    public void reInitWebView() {
        mWebWidget.reInit();
    }

    public void showWebPage(String webUrl) {
        mWebWidget.showWebPage(webUrl);
    }
}
