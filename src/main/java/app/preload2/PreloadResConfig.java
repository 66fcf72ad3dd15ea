/*
 * Compile-time build constants for the preload resource module.
 */
package app.preload2;

public final class PreloadResConfig {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.heytap.webpro.preload.res";
    public static final String BUILD_TYPE = "release";

}
