/*
 * Contract for a web resource cache that is set up through init. It caches resources from a single
 * URL with its title or from a request list, starts or pauses all work, and serves a cached
 * WebResourceResponse for a URL.
 */
package com.ixtavio.cmn.biz.web.cache.a;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.ixtavio.cmn.biz.web.cache.api.CacheResourceRequest;
import com.ixtavio.cmn.biz.web.cache.api.InitParams;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public interface CacheController {

    void init(Context context, InitParams initParams);

    void startAll();

    void pauseAll();

    void startCacheResource(String url, String currentTitle);

    void startCacheResource(List<CacheResourceRequest> cacheResourceRequestList);

    WebResourceResponse loadResourceFormLocalCache(String url);

    ThreadPoolExecutor getExecutor();
}
