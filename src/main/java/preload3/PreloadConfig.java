/*
 * Fixed build constants: debugging off, a release build type and a package name string.
 */
package preload3;

public final class PreloadConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.heytap.webpro.preload.network";
    public static final String BUILD_TYPE = "release";
}
