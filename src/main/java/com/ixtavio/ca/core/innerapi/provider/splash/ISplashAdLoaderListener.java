package com.ixtavio.ca.core.innerapi.provider.splash;

import androidx.annotation.NonNull;

import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.List;

/**
 * Result of a splash ad load: the ads, or an error code and message.
 */
public interface ISplashAdLoaderListener {
    void onFailed(int code, String msg);

    void onLoaded(@NonNull List<FeedNativeAdImpl> feedNativeAds);
}
