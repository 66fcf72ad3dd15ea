/*
 * Presents a WebInjection.IWebView as the WebViewApi that the JavaScript bridge works with.
 * Navigation, script evaluation, title, URL and scroll queries go straight to the wrapped view.
 * The resource cache and visit id come from the owning WebInjectionManager, so every adapter of
 * one manager shares that state.
 */
package com.ixtavio.ca.ui.web.web.js.injector;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.WebInjection;
import com.ixtavio.ca.ui.web.api.view.WebLayout;
import com.ixtavio.ca.ui.web.view.WebViewApi;

public class WebViewAdapter implements WebViewApi {
    private final WebInjection.IWebView mWebView;
    private final WebInjectionManager mWebInjection;

    /**
     * Both arguments are kept as given; the adapter holds no state of its own beyond these two
     * references.
     */
    public WebViewAdapter(@NonNull WebInjectionManager injection, @NonNull WebInjection.IWebView webView) {
        mWebView = webView;
        mWebInjection = injection;
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    @Override
    @NonNull
    public View asView() {
        // Returns the view object that the wrapped IWebView exposes. WebInjectionManager builds an
        // adapter only after checking that this view is non-null.
        return mWebView.getWebView();
    }

    @Override
    @Nullable
    public WebLayout asWebLayout() {
        // A wrapped host view offers no WebLayout, so callers get null.
        return null;
    }

    @Override
    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void evaluateJavascript(String script) {
        mWebView.evaluateJavascript(script);
    }

    @Override
    @NonNull
    public synchronized ResourceCache2 getResourceCache(Context context) {
        // Delegates to the manager, which returns its single shared cache instance.
        return mWebInjection.getResourceCache(context);
    }

    @Override
    public int getScrollY() {
        return mWebView.getScrollY();
    }

    @Override
    public String getTitle() {
        return mWebView.getTitle();
    }

    @Override
    public String getUrl() {
        return mWebView.getUrl();
    }

    @Nullable
    public String getUrlUncheck() {
        return null;
    }

    @Override
    @NonNull
    public synchronized String getVisitId() {
        // The manager owns the id, so it matches the one sent in the injection statistics event.
        return mWebInjection.getVisitId();
    }

    @Override
    public void goBack() {
        mWebView.goBack();
    }

    @Override
    public void goBackOrFinish() {

    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void onColorModeChanged(boolean isDarkMode) {

    }

    @Override
    public void reload() {
        mWebView.reload();
    }

    @Override
    public void supportLoadWithOverviewMode() {

    }
}
