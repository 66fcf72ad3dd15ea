package com.ixtavio.ca.core.innerapi.provider.splash;

import com.ixtavio.feed.api.params.AdRequest;

/**
 * Loads splash ads, from cache or from the ad server.
 */
public interface ISplashAdLoader {
    void loadAd(AdRequest adRequest, ISplashAdLoaderListener listener);
}
