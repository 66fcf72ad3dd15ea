package com.oplus.nearx.track;

import app.visualization.ScreenProperties;

/**
 * What a module tells the crash tracker about itself: which crashes are its own, the version
 * written into its crash records, and the extra key-value properties (TrackField fields) to store
 * with them.
 */
public interface CrashFilter {
    boolean filter(Thread thread, Throwable throwable);

    String getModuleVersion();

    ScreenProperties getKvProperties();
}
