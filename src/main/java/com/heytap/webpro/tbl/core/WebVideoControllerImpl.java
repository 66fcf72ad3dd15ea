package com.heytap.webpro.tbl.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.tbl.webkit.WebChromeClient;
import com.heytap.tbl.webkit.WebView;

import webview.VideoController2;

/**
 * Shows a page's full-screen video view (the chrome client's custom view) over the whole window
 * of the page's activity, with the page's web view hidden beneath, until {@link #hide()}.
 */
public class WebVideoControllerImpl implements VideoController2 {

    @NonNull
    private final WebProFragment mFragment;
    @NonNull
    private final WebView mWebView;
    @Nullable
    private View mCustomView;
    @Nullable
    private WebChromeClient.CustomViewCallback mCallback;

    public WebVideoControllerImpl(@NonNull WebProFragment fragment, @NonNull WebView webView) {
        mFragment = fragment;
        mWebView = webView;
    }

    @Override
    public void show(final View view, final WebChromeClient.CustomViewCallback callback) {
        Activity activity = mFragment.getActivity();
        // One video view at a time; a second one, or one without a window, is declined at once.
        if (mCustomView != null || activity == null) {
            callback.onCustomViewHidden();
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCustomView = view;
        mCallback = callback;
        mWebView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hide() {
        View view = mCustomView;
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        mCustomView = null;
        mWebView.setVisibility(View.VISIBLE);
        WebChromeClient.CustomViewCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onCustomViewHidden();
        }
    }
}
