package com.heytap.webpro.tbl.core;

import android.content.Context;

import com.heytap.tbl.webkit.WebView;

/**
 * The web pages' WebView, which WebViewPool makes when no view factory is set.
 */
public class CheckWebView extends WebView {

    public CheckWebView(Context context) {
        super(context);
    }
}
