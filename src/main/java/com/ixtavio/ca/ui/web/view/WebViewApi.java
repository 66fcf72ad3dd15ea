/*
 * Defines the operations the UI layer uses on a web view whatever engine backs it: navigation,
 * script evaluation, JavaScript bridge registration, color mode, scroll position and teardown,
 * plus ResourceCache2 for local static-resource lookups.
 */
package com.ixtavio.ca.ui.web.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.web.api.view.WebLayout;

import java.util.Map;

public interface WebViewApi {
    void addJavascriptInterface(Object object, String name);

    @NonNull
    View asView();

    @Nullable
    WebLayout asWebLayout();

    boolean canGoBack();

    void destroy();

    void evaluateJavascript(String script);

    @NonNull
    ResourceCache2 getResourceCache(Context context);

    int getScrollY();

    String getTitle();

    String getUrl();

    String getVisitId();

    void goBack();

    void goBackOrFinish();

    void loadUrl(String url);

    void onColorModeChanged(boolean isDarkMode);

    void reload();

    void supportLoadWithOverviewMode();

    /**
     * Implemented by CachedResourceCache, whose loadResourceFormLocalCache records each lookup's
     * found-or-not result in the map that getResourceIntercept returns.
     */
    interface ResourceCache2 {
        Map<String, Boolean> getResourceIntercept();

        boolean isResourceCached(String url);

        boolean isResourceCachedEnable();

        WebResourceResponse loadResourceFormLocalCache(String url);

        void setResourceCachedEnable(boolean isResourceCachedEnable);
    }
}
