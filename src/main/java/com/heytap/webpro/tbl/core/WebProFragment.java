package com.heytap.webpro.tbl.core;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.heytap.tbl.webkit.WebView;

import webview.ExtWebViewClient;
import webview.WebViewHolder;

/**
 * A web page on the TBL web view. A subclass builds its views into a {@link WebViewHolder} in
 * {@link #onCreateView(ViewGroup, Bundle, WebViewHolder)} (by default one web view fills the
 * page); the fragment turns JavaScript on in that web view, gives it the client that
 * {@link #onCreateWebViewClient()} makes, and hands it to {@link #onDestroyWebView(WebView)} when
 * its view goes.
 */
public abstract class WebProFragment extends Fragment {

    @Nullable
    private WebView mWebView;

    public void onCreateView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState,
            @NonNull WebViewHolder holder) {
        WebView webView = new WebView(requireContext());
        holder.setContainer(container).setContentView(webView).setWebView(webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        WebViewHolder holder = new WebViewHolder();
        onCreateView(container, savedInstanceState, holder);
        mWebView = holder.getWebView();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(onCreateWebViewClient());
        }
        return holder.getContentView() != null ? holder.getContentView() : mWebView;
    }

    @NonNull
    public ExtWebViewClient onCreateWebViewClient() {
        return new ExtWebViewClient(this);
    }

    /** The page's web view when it is of {@code clazz}, else null. */
    @Nullable
    public <T extends WebView> T getWebView(@NonNull Class<T> clazz) {
        return clazz.isInstance(mWebView) ? clazz.cast(mWebView) : null;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            onDestroyWebView(mWebView);
            mWebView = null;
        }
        super.onDestroyView();
    }

    /** The page's load progress (0 to 100), as its chrome client reports it. */
    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(@Nullable String title) {
    }

    public void onReceivedIcon(@Nullable Bitmap icon) {
    }

    /** Takes the web view out of its parent and destroys it. */
    public void onDestroyWebView(@NonNull WebView webView) {
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.destroy();
    }
}
