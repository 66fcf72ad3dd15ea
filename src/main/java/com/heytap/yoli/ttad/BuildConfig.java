package com.heytap.yoli.ttad;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.heytap.yoli.ttad";
  public static final String BUILD_TYPE = "release";
}
