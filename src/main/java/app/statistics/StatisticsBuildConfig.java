/*
 * Release build constants for the statistics library, with debugging off and version 1 named
 * "1.0".
 */
package app.statistics;

public final class StatisticsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.oplus.statistics";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
