package com.heytap.longvideo.framework.utils;

/**
 * Whether a click comes within a given time of the last one let through; see
 * {@link ClickThrottle#isRepeatWithin(long)}, whose clock it shares.
 */
public final class RepeatClickChecker {

    private RepeatClickChecker() {
    }

    public static boolean isRepeatWithin(long rangeTimeInMillis) {
        return ClickThrottle.isRepeatWithin(rangeTimeInMillis);
    }
}
