package com.rallerel.imgo.util;

/**
 * Build switches of the player SDK's reports.
 */
public final class BuildFlags {
    /** Whether play reports carry the alternate (patch-info) app version; off in this build. */
    public static boolean useAltVersion = false;

    private BuildFlags() {
    }
}
