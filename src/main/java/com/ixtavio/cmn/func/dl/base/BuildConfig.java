package com.ixtavio.cmn.func.dl.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixtavio.cmn.func.dl.base";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final int SDK_VER_CODE = 1004000;
  public static final String SDK_VER_NAME = "1.4.0";
  public static final String FLAVOR = "";
  @Deprecated
  public static final String APPLICATION_ID = "com.ixtavio.cmn.func.dl.base";
}
