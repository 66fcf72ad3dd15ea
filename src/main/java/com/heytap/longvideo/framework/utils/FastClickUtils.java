package com.heytap.longvideo.framework.utils;

/**
 * Whether a click follows the previous one too fast; see {@link ClickThrottle#isRapidClick()}.
 */
public final class FastClickUtils {

    private FastClickUtils() {
    }

    public static boolean isFastClick() {
        return ClickThrottle.isRapidClick();
    }
}
