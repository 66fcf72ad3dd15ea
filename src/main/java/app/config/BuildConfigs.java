/*
 * Compile-time build constants: debug off, release build type, and a fixed package name.
 */
package app.config;

public final class BuildConfigs {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.support.control";

    public static final String BUILD_TYPE = "release";
}
