/*
 * Fixed build constants for the db module: debug off, release build type, package identifier and
 * sentinel values.
 */
package unified.db;

public final class CynoLiaBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.heytap.unified.db_impl";
  public static final String BUILD_TYPE = "release";
  public static final String EMPTY_STRING = "";
  public static final int UNSET_INT = -1;
}
