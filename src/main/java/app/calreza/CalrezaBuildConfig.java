package app.calreza;

/**
 * Build constants for the calreza library, fixed to a release, non-debug build.
 */
public final class CalrezaBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.heytap.basic.calreza";
  public static final String BUILD_TYPE = "release";
}
