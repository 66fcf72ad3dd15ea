/*
 * Fixed build settings: debug logging off, a package name and a release build type.
 */
package app.dlna;

public final class DlnaConstants {
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.heytap.heymediadlna";

    public static final String BUILD_TYPE = "release";
}
