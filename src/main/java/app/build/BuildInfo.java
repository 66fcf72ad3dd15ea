/*
 * Compile-time constants for a non-debug release build and its package name.
 */
package app.build;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.support.component";
    public static final boolean DEBUG = false;
}
