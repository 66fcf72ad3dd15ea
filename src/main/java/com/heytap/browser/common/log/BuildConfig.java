package com.heytap.browser.common.log;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String GIT_BRANCH = "origin/rom/release/v1.2.6";
    public static final String GIT_VER = "225f8d5";
    public static final String LIBRARY_PACKAGE_NAME = "com.heytap.browser.common.log";
    public static final String PUBLISH_VERSION = "1.2.8";
}
