/*
 * Fixed build settings of the SDK: its package name, release build type, debug flag turned off,
 * and version string.
 */
package app.sdkconfig;

/** SDK 构建配置常量 */
public final class SdkBuildInfo {
    public static final String SDK_PACKAGE = "com.oplus.dcc.sdk";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final String SDK_VERSION = "1.0.10";
}
