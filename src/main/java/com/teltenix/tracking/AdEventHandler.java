package com.teltenix.tracking;

import com.teltenix.ads.api.loader.AdController;

/**
 * An ad manager as its helpers see it: it takes actions they post (e.g. action 6: the content
 * position in ms, from the frame clock), hands out its ad controller and is told when the ad
 * schedule has nothing left to run.
 */
public interface AdEventHandler {
    void onAction(int action, Object... args);

    AdController getAdController();

    void onAdIdle();
}
