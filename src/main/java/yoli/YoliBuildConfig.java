/*
 * Compile-time build constants for this module: debugging off, a fixed application id string and
 * the release build type.
 */
package yoli;

public final class YoliBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.heytap.yoli.commoninterface";
    public static final String BUILD_TYPE = "release";
}
