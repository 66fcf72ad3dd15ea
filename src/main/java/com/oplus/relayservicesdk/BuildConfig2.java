/*
 * Fixed build constants for the relay SDK library: release build, debugging off, version code and
 * name.
 */
package com.oplus.relayservicesdk;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.oplus.relayservicesdk";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1001002;
  public static final String VERSION_NAME = "1.1.2";
}
