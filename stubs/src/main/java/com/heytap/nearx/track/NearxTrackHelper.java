/*
 * Stand-in for the NearX track 2.0 SDK (com.heytap.nearx.track), which no registry serves. The SDK
 * is absent, so it is never initialised: hasInit stays false and the network statistics helper
 * (StatisticV2) sends nothing through it.
 */
package com.heytap.nearx.track;

public final class NearxTrackHelper {

    /** Whether the SDK has been initialised; nothing initialises the absent SDK. */
    public static volatile boolean hasInit = false;

    private NearxTrackHelper() {
    }
}
