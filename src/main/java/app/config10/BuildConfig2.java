package app.config10;

public final class BuildConfig2 {

    public static final boolean isDebug = false;
    public static final String PACKAGE_NAME = "com.pangrowth.luckycat_api";
    public static final String BUILD_TYPE = "release";
}
