package com.rallerel.media.player.helper;

import com.rallerel.media.player.loader.ImgoLibLoader;

/**
 * The play speeds the partner player supports, which the source request sends (minSpeed,
 * maxSpeed): from half speed up to double, and up to triple only with the native core (the one
 * that supports 3x), whose libraries ImgoLibLoader reports.
 */
public class MgtvPlayerSupporter {

    private MgtvPlayerSupporter() {
    }

    public static float getMinSpeed() {
        return 0.5f;
    }

    public static float getMaxSpeed() {
        return ImgoLibLoader.getInstance().isAllPlayerLibLoaded() ? 3.0f : 2.0f;
    }
}
