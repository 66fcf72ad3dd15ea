// Stand-in for the maker's OAPM performance-test SDK (com.oapm.perftest), which no registry serves.
// It keeps the settings it is given; no performance data is collected or uploaded.
package com.oapm.perftest;

import android.content.Context;

public final class PerfTest {

    private static volatile boolean netRequestEnable;
    private static volatile boolean initialized;

    private PerfTest() {
    }

    /** Whether network requests are monitored once the SDK starts. */
    public static void setNetRequestEnable(boolean enable) {
        netRequestEnable = enable;
    }

    public static boolean isNetRequestEnable() {
        return netRequestEnable;
    }

    /** Starts the SDK for the app; the stand-in only marks itself started. */
    public static void initOApm(Context context, String appId, String appVersion, String region, int env) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
