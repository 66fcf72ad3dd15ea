/*
 * Compile-time constants for a release build: debug off, a package name, and three boolean feature
 * switches.
 */
package calnetro.config;

public final class CalneTroBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.oplus.sysvideoplayer";
    public static final String BUILD_TYPE = "release";
    public static final boolean ENABLE_FAST_START = false;
    public static final boolean ENABLE_SYSTEM_PLAYER = true;
    public static final boolean ENABLE_CACHE_OVERRIDE = true;
}
