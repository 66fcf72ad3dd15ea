package com.heytap.yoli.startup;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.heytap.yoli.startup";
  public static final String BUILD_TYPE = "release";
}
