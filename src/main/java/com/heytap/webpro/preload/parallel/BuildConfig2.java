/*
 * Fixed build flags for this library package: a release build with debugging off.
 */
package com.heytap.webpro.preload.parallel;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.heytap.webpro.preload.parallel";
  public static final String BUILD_TYPE = "release";
}
