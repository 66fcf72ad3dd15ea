// Stand-in for the splash ad SDK's feature module (its loader manager), which the tree does not
// hold. No splash ad is fetched or cached here: every load answers "no ad" (10002, the SDK's
// "ad entity is null"), and the cache refresh requests nothing. No impression, click or revenue.
package com.ixtavio.ca.biz.cmn.splash.feature.api.loader;

import android.content.Context;

import com.ixtavio.ca.core.innerapi.provider.splash.ISplashAdLoader;
import com.ixtavio.ca.core.innerapi.provider.splash.ISplashAdLoaderListener;
import com.ixtavio.feed.api.params.AdRequest;

public class SplashAdLoaderManager {
    private static volatile SplashAdLoaderManager sInstance;

    private final ISplashAdLoader loader = new ISplashAdLoader() {
        @Override
        public void loadAd(AdRequest adRequest, ISplashAdLoaderListener listener) {
            if (listener != null) {
                listener.onFailed(10002, "ad entity is null: no splash ad");
            }
        }
    };

    private SplashAdLoaderManager() {
    }

    public static SplashAdLoaderManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SplashAdLoaderManager.class) {
                if (sInstance == null) {
                    sInstance = new SplashAdLoaderManager();
                }
            }
        }
        return sInstance;
    }

    public ISplashAdLoader getISplashAdLoader() {
        return loader;
    }

    /** No ad list is cached here, so there is nothing to request. */
    public void reqCacheAdList() {
    }
}
