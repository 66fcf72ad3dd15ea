/*
 * Fixed build constants for a non-debug release build of the push module.
 */
package com.heytap.yoli.push;

public final class BuildConfig2 {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.heytap.yoli.push";

    public static final String BUILD_TYPE = "release";
}
