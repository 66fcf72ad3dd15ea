package com.ixtavio.ca.core;

/**
 * Build switches of the ad SDK. This is a release build: the development environment is off.
 */
public final class BuildFlags {
    /** Development build (test servers, extra checks). */
    public static final boolean DEBUG_ENABLED = false;

    private BuildFlags() {
    }
}
