package com.teltenix.core;

import com.teltenix.cache.ScheduleCache;

/**
 * State the ad SDK keeps for the play in progress; reset when a loader is reset for a new play.
 */
public class AdRuntime {
    private static final AdRuntime INSTANCE = new AdRuntime();

    public static AdRuntime getInstance() {
        return INSTANCE;
    }

    /** Drops the schedules cached for the previous play. */
    public void reset() {
        ScheduleCache.getInstance().clear();
    }
}
