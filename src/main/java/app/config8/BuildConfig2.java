/*
 * Compile-time build constants: debugging off, a release build type, and one package name.
 */
package app.config8;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String BROWSER_PORT_PACKAGE = "com.heytap.longvideo.browserport";
  public static final String BUILD_TYPE = "release";
}
