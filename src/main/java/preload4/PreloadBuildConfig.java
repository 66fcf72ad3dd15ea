/*
 * Compile-time build constants for the preload module: debugging off, a fixed application id
 * string and the release build type.
 */
package preload4;

public final class PreloadBuildConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.heytap.webpro.preload.api";

    public static final String BUILD_TYPE = "release";
}
