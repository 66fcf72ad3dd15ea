package com.ixtavio.cmn.an.syssvc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtavio.cmn.an.syssvc";
  @Deprecated
  public static final String APPLICATION_ID = "com.ixtavio.cmn.an.syssvc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String SDK_VER_NAME = "1.11.0";
  public static final int SDK_VER_CODE = 1011000;
}
