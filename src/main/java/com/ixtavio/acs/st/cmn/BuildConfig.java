package com.ixtavio.acs.st.cmn;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixtavio.acs.st.cmn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";

  public static final Boolean IS_RELEASE = true;
  public static final String SDK_VER_NAME = "4.2.0";
  public static final int SDK_VER_CODE = 4002000;
}
