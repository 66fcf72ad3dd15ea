/*
 * Build-time constants for this package: build type, package name and a debug flag set to false.
 */
package app.player5;

public final class PlayerBuildConfig {
    public static final String buildType = "release";
    public static final String packageName = "com.heytap.browser.player.core";
    public static final boolean DEBUG = false;
}
