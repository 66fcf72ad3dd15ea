package com.ixtavio.cmn.biz.web.core.apiimpl.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtavio.cmn.biz.web.core.api.WebViewInitParams;
import com.ixtavio.cmn.biz.web.core.apiimpl.util.UiUtils;

/**
 * A WebView in a frame with an error view over it: when the main page fails to load the error view
 * shows (isInErrorPage is true) and a tap on it loads the page again.
 */
public class WebViewWidget {
    private final Context mContext;
    private final WebViewInitParams mInitParams;
    private final FrameLayout mRootView;
    private final TextView mErrorView;
    private WebView mWebView;
    private boolean mInErrorPage;
    private String mCurrentUrl;

    public WebViewWidget(Context context, WebViewInitParams initParams) {
        mContext = context;
        mInitParams = initParams != null ? initParams : new WebViewInitParams.Builder().build();
        mRootView = new FrameLayout(context);
        mErrorView = new TextView(context);
        mErrorView.setGravity(Gravity.CENTER);
        mErrorView.setText(mInitParams.errorText);
        mErrorView.setVisibility(View.GONE);
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mCurrentUrl)) {
                    showWebPage(mCurrentUrl);
                }
            }
        });
        createWebView();
        mRootView.addView(mErrorView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void createWebView() {
        mWebView = new WebView(mContext);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(mInitParams.javaScriptEnabled);
        settings.setDomStorageEnabled(mInitParams.domStorageEnabled);
        if (!TextUtils.isEmpty(mInitParams.userAgentSuffix)) {
            settings.setUserAgentString(settings.getUserAgentString() + " " + mInitParams.userAgentSuffix);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && UiUtils.isDarkModeEnabled(mContext)) {
            settings.setForceDark(WebSettings.FORCE_DARK_ON);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mInErrorPage = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mErrorView.setVisibility(mInErrorPage ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request == null || request.isForMainFrame()) {
                    showErrorPage();
                }
            }
        });
        mRootView.addView(mWebView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showErrorPage() {
        mInErrorPage = true;
        mErrorView.setVisibility(View.VISIBLE);
    }

    private void destroyWebView() {
        if (mWebView == null) {
            return;
        }
        mRootView.removeView(mWebView);
        mWebView.stopLoading();
        mWebView.setWebViewClient(null);
        mWebView.destroy();
        mWebView = null;
    }

    public void close() {
        destroyWebView();
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
    }

    public View getRootView() {
        return mRootView;
    }

    public WebSettings getWebSettings() {
        return mWebView != null ? mWebView.getSettings() : null;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public boolean goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean isInErrorPage() {
        return mInErrorPage;
    }

    /**
     * Replaces the WebView by a fresh one with the same settings; history and error state are lost.
     */
    public void reInit() {
        destroyWebView();
        mInErrorPage = false;
        mErrorView.setVisibility(View.GONE);
        createWebView();
    }

    public void showWebPage(String webUrl) {
        mCurrentUrl = webUrl;
        mInErrorPage = false;
        mErrorView.setVisibility(View.GONE);
        if (mWebView == null) {
            createWebView();
        }
        mWebView.loadUrl(webUrl);
    }
}
