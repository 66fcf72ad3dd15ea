package com.oplus.nearx.track.internal.utils;

/**
 * The tracking SDK's process settings: {@link #b(long)} names the app id whose tracker is the
 * main one of the process (set before the SDK is initialised).
 */
public final class b_2 {
    private static volatile long mainAppId;

    private b_2() {
    }

    /** Sets the main app id of the process. */
    public static void b(long appId) {
        mainAppId = appId;
    }

    /** The main app id of the process, 0 when none was set. */
    public static long a() {
        return mainAppId;
    }
}
