package com.rallerel.media.player.libnative;

/**
 * Stands in for the native video super-resolution library of the partner's engine, which this
 * build does not ship: it is not supported, and its version reads "none", which is how the player
 * core tells that the library is absent.
 */
public class ImgoVsrApi {
    public static final String VERSION_NONE = "none";

    public static boolean imgovsr_is_supported() {
        return false;
    }

    public static String imgovsr_get_version() {
        return VERSION_NONE;
    }
}
