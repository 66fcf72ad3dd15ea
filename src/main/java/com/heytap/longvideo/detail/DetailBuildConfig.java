/*
 * Compile-time constants for this library: debug flag off, its package name and a release build
 * type.
 */
package com.heytap.longvideo.detail;

public final class DetailBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.heytap.longvideo.detail";
  public static final String BUILD_TYPE = "release";
}
