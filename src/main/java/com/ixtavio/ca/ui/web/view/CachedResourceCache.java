/*
 * Answers WebView static-resource lookups from the provider's WebCache, but only after an enable
 * flag that starts false is switched on. loadResourceFormLocalCache remembers per URL whether a
 * response was found, and isResourceCached reuses that memory before falling back to a fresh cache
 * load.
 */
package com.ixtavio.ca.ui.web.view;

import android.content.Context;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.WebCache;

import java.util.HashMap;
import java.util.Map;

/**
 * @Desc: 网页静态资源缓存
 */
public class CachedResourceCache implements WebViewApi.ResourceCache2 {
    /**
     * Filled only by loadResourceFormLocalCache, as URL to found-or-not; getResourceIntercept
     * hands out this live map itself.
     */
    private final Map<String, Boolean> resourceIntercept = new HashMap<>();
    private final WebCache webCache;
    private boolean resourceCachedEnable;

    public CachedResourceCache(@NonNull Context context) {
        webCache = Providers.getInstance(context).getWebCache();
        webCache.init();
    }

    @Override
    public boolean isResourceCached(String url) {
        if (!resourceCachedEnable) {
            return false;
        }
        Boolean present = resourceIntercept.get(url);
        if (present != null) {
            return present;
        }
        // A URL not yet loaded is probed with a full cache load whose outcome is not recorded in
        // resourceIntercept.
        return webCache.loadResourceFormLocalCache(url) != null;
    }

    @Override
    public WebResourceResponse loadResourceFormLocalCache(String url) {
        if (!resourceCachedEnable) {
            return null;
        }
        WebResourceResponse response = webCache.loadResourceFormLocalCache(url);
        resourceIntercept.put(url, response != null);
        return response;
    }

    @Override
    public Map<String, Boolean> getResourceIntercept() {
        return resourceIntercept;
    }

    @Override
    public boolean isResourceCachedEnable() {
        return resourceCachedEnable;
    }

    @Override
    public void setResourceCachedEnable(boolean isResourceCachedEnable) {
        resourceCachedEnable = isResourceCachedEnable;
    }
}
