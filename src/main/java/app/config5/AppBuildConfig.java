/*
 * Compile-time constants naming the package, build type, debug flag and version name of this
 * build.
 */
package app.config5;

public final class AppBuildConfig {
    public static final String APPLICATION_ID = "com.heytap.yoli.component";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "8.3.2";
}
