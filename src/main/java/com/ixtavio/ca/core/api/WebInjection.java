package com.ixtavio.ca.core.api;

import android.view.View;
import android.webkit.WebView;

/**
 * Injects the SDK's JS API into a host web view, so ad landing pages opened in the host's own
 * web view can call it.
 */
public abstract class WebInjection {

    /** The host web view, whatever its engine. */
    public interface IWebView {
        View getWebView();

        void addJavascriptInterface(Object object, String name);

        void evaluateJavascript(String script);

        boolean canGoBack();

        void goBack();

        int getScrollY();

        String getTitle();

        String getUrl();

        void loadUrl(String url);

        void reload();
    }

    /** The answer to a JavaScript prompt. */
    public interface IJsPromptResult {
        void cancel();

        void confirm(String value);
    }

    /** The id of the current page visit, reported with the injection and handed to the page. */
    public abstract String getVisitId();

    public abstract void injectJsApi(WebView webView);

    public abstract void injectJsApi(IWebView webView);

    public abstract void setNightMode(boolean isNightMode);

    public abstract void destroy();

    /** Handles a JS prompt carrying an API call; true when it was handled. */
    public abstract boolean onJsPrompt(String url, String message, IJsPromptResult jsPromptResult);

    public abstract void setWebWindowScrollY(boolean isComplete, int scrollY);
}
