package com.teltenix.ads.api;

/**
 * What the host learns about an ad with an event: its id, the time left, where a click leads and
 * whether it leaves the app, and for a failed request the error.
 */
public interface AdWidgetInfoImp {
    String getUuid();

    /** Seconds of the ad left to play. */
    int getAdDurationRemain();

    String getClickUrl();

    AwayAppType getAwayAppType();

    int getErrorCode();

    String getErrorMsg();
}
