package com.teltenix.ads.api.listener;

import com.teltenix.ads.api.AdEventType;

/**
 * Callbacks for ad playback state and scheme changes.
 */
public interface AdStateListener {


    void onAdPause();

    void onAdReady();

    void onAdEnd();

    public void onSchemeChanged(AdEventType schemeType);
}
