/*
 * Build constants for this package that describe a release build with DEBUG false; as static final
 * primitives and strings, they are inlined into callers at compile time.
 */
package com.heytap.unified.abtest;

public final class BuildConfig2 {
    public static final String APPLICATION_ID = "com.heytap.unified.abtest";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
