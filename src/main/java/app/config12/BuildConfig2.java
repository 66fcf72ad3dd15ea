/*
 * Holds fixed build constants: a release build type with debugging off, plus the application id.
 */
package app.config12;

public final class BuildConfig2 {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.heytap.yoli.stablesuit";

    public static final String BUILD_TYPE = "release";
}
