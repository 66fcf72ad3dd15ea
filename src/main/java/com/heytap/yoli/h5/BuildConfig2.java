/*
 * Fixed build constants describing a non-debug release build of the h5 package.
 */
package com.heytap.yoli.h5;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.heytap.yoli.h5";
  public static final String BUILD_TYPE = "release";
}
