package com.heytap.player;

public final class BuildConfig {
    public static final boolean DEBUG=false;
    public static final String APPLICATION_ID="com.heytap.player";
    public static final String BUILD_TYPE="release";
}
