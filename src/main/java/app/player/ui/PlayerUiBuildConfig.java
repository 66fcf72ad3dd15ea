/*
 * Release build constants for the player UI library; debugging is off.
 */
package app.player.ui;

public final class PlayerUiBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.heytap.browser.player.ui";
  public static final String BUILD_TYPE = "release";
}
