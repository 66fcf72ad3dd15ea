package com.heytap.longvideo.framework.utils;

/**
 * Whether a tap comes within {@code intervalMillis} of the last one let through (a double
 * tap); see {@link ClickThrottle#isRepeatWithin(long)}, whose clock it shares.
 */
public final class DoubleClickChecker {

    private DoubleClickChecker() {
    }

    public static boolean isFastClick(long intervalMillis) {
        return ClickThrottle.isRepeatWithin(intervalMillis);
    }
}
