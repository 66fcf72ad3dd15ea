package app.playerkit;

/**
 * Build constants. DEBUG is a compile-time false, so guarded debug code is compiled out.
 */
public final class PlayerKitConfig {
    /** The package name of application. */
    public static final String PACKAGE_NAME = "com.heytap.browser.player.kit";

    /** Whether it is a debug version. */
    public static final boolean DEBUG = false;

    /** The build type. */
    public static final String BUILD_TYPE = "release";
}
