package com.platform.usercenter.mws.view.web_client;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.heytap.tbl.webkit.WebView;
import com.platform.usercenter.mws.view.MwsMelvoMexFragment;
import com.platform.usercenter.support.widget.MwsLoadingErrorView;

import java.lang.ref.WeakReference;

import webview.ExtWebViewClient;

/**
 * The account pages' web view client: the page's loading view shows while a page loads (when the
 * page uses the default loading), ends when it is loaded (after the page's delay, if it asks for
 * one) and shows the error of a main page that fails.
 */
public class MwsWebViewClient extends ExtWebViewClient {

    private final WeakReference<MwsMelvoMexFragment> fragmentRef;

    public MwsWebViewClient(MwsMelvoMexFragment fragment) {
        super(fragment);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        MwsMelvoMexFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.mErrorView != null && fragment.mIsLoadingDefault) {
            fragment.mErrorView.startLoading();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        MwsMelvoMexFragment fragment = fragmentRef.get();
        if (fragment == null || fragment.mErrorView == null) {
            return;
        }
        MwsLoadingErrorView errorView = fragment.mErrorView;
        if (fragment.mDelayedEndLoading > 0) {
            errorView.postDelayed(() -> {
                if (errorView.isLoading()) {
                    errorView.endLoading();
                }
            }, fragment.mDelayedEndLoading);
        } else if (errorView.isLoading()) {
            errorView.endLoading();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        MwsMelvoMexFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.mErrorView != null && request != null && request.isForMainFrame()) {
            fragment.mErrorView.endLoading(error.getErrorCode());
        }
    }
}
