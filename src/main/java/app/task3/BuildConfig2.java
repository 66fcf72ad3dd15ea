/*
 * Compile-time build constants read by other code: a debug flag, application identifiers, build
 * type, flavor, version fields and source-control fields, all public static final values.
 */
package app.task3;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.heytap.browser.tools";
    /**
     * Marked deprecated and holds the same value as APPLICATION_ID.
     */
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.heytap.browser.tools";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "3.1.35";
    public static final String GIT_TAG = "";
    public static final String GIT_BRANCH = "origin/rom/stable/3.1";
    public static final String GIT_COMMIT = "93f60e0";
}
