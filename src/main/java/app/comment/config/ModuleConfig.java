/*
 * Compile-time build constants for the comment module: a debug switch, package name, build type,
 * version code and flavor.
 */
package app.comment.config;

public final class ModuleConfig {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.heytap.unified.comment.api";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = -1;
    public static final String FLAVOR = "";
}
