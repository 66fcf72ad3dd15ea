// Stand-in for the track SDK's logger holder (com.oplus.nearx.track.internal.utils.s_2, an outside SDK
// no registry serves): b() is the SDK's one logger.
package com.oplus.nearx.track.internal.utils;

public final class s_2 {
    private static final Logger LOGGER = new Logger();

    private s_2() {
    }

    public static Logger b() {
        return LOGGER;
    }
}
