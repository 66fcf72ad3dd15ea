package app.trackconfig;

/**
 * Build-time constants. VERSION_NAME and VERSION_CODE are independent literals, so changing one
 * does not update the other.
 */
public final class TrackBuildConfig {
    public static final boolean DEBUG = false;
    public static final String EXCEPTION_PACKAGE = "com.oplus.nearx.track.exception";

    @Deprecated
    public static final String LEGACY_EXCEPTION_PACKAGE = "com.oplus.nearx.track.exception";

    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 30424;
    public static final String VERSION_NAME = "3.4.24.1";
    public static final long BUILD_NUMBER = 30388L;
}
