/*
 * Compile-time constants for a release build with debugging off.
 */
package app.install;

public final class OapsConfig {

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.cdo.oaps";
}
