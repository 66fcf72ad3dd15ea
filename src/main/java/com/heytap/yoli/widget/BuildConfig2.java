/*
 * Holds compile-time constants: a disabled debug flag, the application id and the build type.
 */
package com.heytap.yoli.widget;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.heytap.yoli.widget";
  public static final String BUILD_TYPE = "release";
}
