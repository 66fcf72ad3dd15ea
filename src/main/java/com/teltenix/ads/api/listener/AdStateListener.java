package com.teltenix.ads.api.listener;

import com.teltenix.ads.api.AdEventType;

/**
 * Callbacks for ad playback state and scheme changes.
 */
public interface AdStateListener {


    default void onAdPause() {
    }

    default void onAdReady() {
    }

    default void onAdEnd() {
    }

    default void onSchemeChanged(AdEventType schemeType) {
    }

    /** The scheme confirm dialog was cancelled: the ad stays on show. */
    default void onShow() {
    }

    /** The scheme confirm dialog was confirmed: the page leaves for the scheme. */
    default void onClose() {
    }
}
