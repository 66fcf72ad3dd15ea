/*
 * Fixed build constants: debug off, release build type, package identifier.
 */
package vip;

public final class VipBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.heytap.longvideo.vip";
  public static final String BUILD_TYPE = "release";
}
