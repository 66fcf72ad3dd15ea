package com.ixtavio.ca.ui.web.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;

/**
 * What a web layout hears from the web view inside it (system or browser-kernel), whichever view
 * it is: page start/finish/progress and errors, the first paint, requests and url loads it may
 * take over, file choosing, and "back".
 */
public interface WebLayoutClient {

    void didFirstVisuallyNonEmptyPaint();

    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, String[] fileChooserParams);

    void goBackOrFinish();

    void onPageFinished(String url);

    void onPageStarted(String url, Bitmap favicon);

    void onProgressChanged(int newProgress);

    void onReceivedError(int errorCode, String description, String failingUrl);

    /** A response served in place of loading {@code url}, or null to load it. */
    WebResourceResponse shouldInterceptRequest(String url);

    /** True when the layout handled {@code url} itself. */
    boolean shouldOverrideUrlLoading(String url);
}
