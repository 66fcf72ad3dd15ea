/*
 * Declares the controls an ad controller exposes: requesting an ad for an event type, pausing,
 * resuming, stopping, releasing and resetting it, taking a bid result, binding a request spec, and
 * attaching to, showing or hiding in a container.
 */
package com.teltenix.ads.api.loader;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.teltenix.ads.api.AdEventType;
import com.teltenix.conversion.BidResult;

public interface AdController {
    void requestAd(AdEventType type, @Nullable String reason);

    void releaseAd();

    void stopAd();

    void pauseAd();

    void resumeAd();

    void reset();

    void onAdResult(boolean success, BidResult bidResult);

    void destroy();

    void attachTo(ViewGroup container);

    void bindRequest(AdsRequestSpec adsRequestSpec);

    void hide();

    void show();
}
