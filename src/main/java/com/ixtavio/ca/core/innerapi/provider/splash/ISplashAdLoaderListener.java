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

    /** How long the listener's own callback took, in ms (0 when not measured). */
    default long getCallbackCostTime() {
        return 0;
    }

    /** True once the listener gave up waiting; a late result is then dropped. */
    default boolean isTimeOut() {
        return false;
    }
}
