/*
 * Holds compile-time build settings plus two sentinels: minus one for unset, and an empty string.
 */
package app.config13;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.heytap.unified.http";
    public static final String BUILD_TYPE = "release";
    public static final int UNSET_VALUE = -1;
    public static final String EMPTY_STRING = "";
}
