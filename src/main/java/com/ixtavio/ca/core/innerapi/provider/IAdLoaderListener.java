package com.ixtavio.ca.core.innerapi.provider;

import androidx.annotation.NonNull;

import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.List;

/**
 * Result of one ad load: the parsed ads, or an error code and message.
 */
public interface IAdLoaderListener {
    void onFailed(int retCode, String errMsg);

    void onLoaded(@NonNull List<FeedNativeAdImpl> feedNativeAds);
}
