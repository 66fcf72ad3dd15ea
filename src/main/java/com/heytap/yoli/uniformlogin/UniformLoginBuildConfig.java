/*
 * Fixed build constants for this module: debugging off, its application id, release build type.
 */
package com.heytap.yoli.uniformlogin;

/**
 * 统一登录构建配置类
 */
public final class UniformLoginBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.heytap.yoli.uniformlogin";
    public static final String BUILD_TYPE = "release";
}
