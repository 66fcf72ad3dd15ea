/*
 * Opens a deep link for the page through the hosting WebLayout, or through WebUtilities with the
 * context when there is no layout, and reports the boolean outcome as 1 or 0.
 */
package com.ixtavio.ca.ui.web.web.js.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixtavio.ca.ui.web.api.WebUtilities;
import com.ixtavio.ca.ui.web.api.view.WebLayout;
import com.ixtavio.ca.ui.web.view.WebViewApi;

/**
 * Web平台提供的，有关于web的js
 */
public class WebJsImpl {

    private final Context mContext;

    private final WebViewApi mWebView;

    public WebJsImpl(@NonNull Context context, WebViewApi webView){
        mContext = context;
        mWebView = webView;
    }

    /**
     * 1成功 0失败
     */
    public int openDeepLink(String deeplink) {
        // Any exception, including one from asWebLayout, gives 0. Both paths pass the same literal
        // 2.
        try {
            WebLayout webLayout = mWebView.asWebLayout();
            return webLayout != null ? (webLayout.openDeeplink(deeplink, 2) ? 1 : 0)
                    : (WebUtilities.openDeeplink(mContext, deeplink, 2) ? 1 : 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
