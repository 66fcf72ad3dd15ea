/*
 * Fixed build constants for a release build with debugging off: library package name, build type,
 * region code, and version number and name.
 */
package app.pay2;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.oplus.pay.opensdk";
    public static final String BUILD_TYPE = "release";
    public static final  String REGION = "cn";
    public static final  int VERSION_CODE = 20206;
    public static final  String VERSION_NAME = "2.2.6";
}
