/*
 * Holds the page events MgSspWebView forwards, each with an empty default so a caller overrides
 * only what it needs; the two boolean methods return false, which lets MgSspWebView go on with its
 * own URL handling.
 */
package com.cyvenor.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class WebViewLifeCycleCallback {

    /**
     * Consulted by loadUrl and shouldOverrideUrlLoading; true stops loadUrl from loading the URL.
     */
    public boolean interceptUrl(String url) {
        return false;
    }

    /**
     * Asked only about http and https links; true marks the link as handled.
     */
    public boolean handleUrlLoading(@NonNull WebView webView, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    public void onPageFinished(WebView view, String url) {

    }

    public void onTitleChanged(@Nullable String title) {

    }

    @RequiresApi(api = 21)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

    }
}
