/*
 * Compile-time constants for a release build with debug off, plus a package name.
 */
package player.api;

public final class PlayerBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.heytap.browser.player.common";
    public static final String BUILD_TYPE = "release";
}
