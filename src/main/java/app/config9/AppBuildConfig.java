/*
 * Holds compile-time build constants that mark a non-debug release build, with its library package
 * name and version code.
 */
package app.config9;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.heytap.unified.log_kit";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = -1;
    public static final String EMPTY_VALUE = "";
}
