/*
 * Fixed build constants for the stats module: a debug flag that is off, a release build type, a
 * package identifier, a version name, and empty and unset sentinel values.
 */
package app.stats;

public final class UnifiedStatBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.heytap.unified_stat_impl";
  public static final String BUILD_TYPE = "release";
  public static final String EMPTY_STRING = "";
  public static final int UNSET_INT = -1;
  public static final String VERSION_NAME = "2.0.18.9-yoli-os14";
}
