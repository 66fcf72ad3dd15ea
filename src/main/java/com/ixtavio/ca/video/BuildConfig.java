package com.ixtavio.ca.video;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtavio.ca.video";
  @Deprecated
  public static final String APPLICATION_ID = "com.ixtavio.ca.video";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pub";
  public static final int VERSION_CODE = 4030000;
  public static final String VERSION_NAME = "4.30.0";
}
