package com.teltenix.tracking;


/**
 * An ad manager as its helpers see it: it takes actions they post (e.g. action 6: the content
 * position in ms, from the frame clock), hands out its ad controller and is told when the ad
 * schedule has nothing left to run.
 */
public interface AdEventHandler {
    void onAction(int action, Object... args);

    com.teltenix.ads.api.creative.BaseAdController getAdController();

    void onAdIdle();
}
