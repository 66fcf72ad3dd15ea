package com.platform.usercenter.uws.view.web_client;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.platform.usercenter.uws.view.UwsMelvoMexFragment;
import com.platform.usercenter.uws.widget.UwsLoadingErrorView;

import java.lang.ref.WeakReference;

import webframe.AppContainer;

/**
 * The account pages' web view client: the page's loading view shows while a page loads (when the
 * page uses the default loading), ends when it is loaded (after the page's delay, if it asks for
 * one) and shows the error of a main page that fails.
 */
public class UwsWebViewClient extends AppContainer {

    private final WeakReference<UwsMelvoMexFragment> fragmentRef;

    public UwsWebViewClient(UwsMelvoMexFragment fragment) {
        super(fragment);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        UwsMelvoMexFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.mErrorView != null && fragment.mIsLoadingDefault) {
            fragment.mErrorView.startLoading();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        UwsMelvoMexFragment fragment = fragmentRef.get();
        if (fragment == null || fragment.mErrorView == null) {
            return;
        }
        UwsLoadingErrorView errorView = fragment.mErrorView;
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
        UwsMelvoMexFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.mErrorView != null && request != null && request.isForMainFrame()) {
            fragment.mErrorView.endLoading(error.getErrorCode());
        }
    }
}
