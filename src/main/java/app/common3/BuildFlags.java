package app.common3;

/**
 * Build-wide flags and identifiers of the release build: debug and test switches are off,
 * the identifiers are those of the application package.
 */
public final class BuildFlags {

    public static final boolean DEBUG = false;
    public static final boolean IS_DEBUG = DEBUG;
    public static final boolean LOG_DEBUG = DEBUG;
    public static final boolean debug = DEBUG;
    public static final boolean isDebug = DEBUG;
    public static final boolean debugEnabled = DEBUG;
    public static final boolean logEnabled = DEBUG;
    public static final boolean IS_INTERNAL = false;

    public static final boolean isMemTestBuild = false;
    public static final boolean isLaunchTestBuild = false;
    public static final boolean isMonkeyTestBuild = false;
    public static final boolean isAutoTestBuild = false;
    public static final boolean isDevToolsInRelease = false;
    public static final boolean isSplashAdDev = false;
    public static final boolean isScreenOrientationDev = false;
    public static final boolean isPlayerConfigEnabled = false;
    public static final boolean isOapmEnabled = false;
    public static final boolean isPresetInner = false;
    public static final boolean isLiveEnv = true;
    public static final boolean isHeytap = true;
    public static final boolean isBrandBuild = false;

    public static final boolean android13OrLater = android.os.Build.VERSION.SDK_INT >= 33;

    public static final String applicationId = "com.heytap.yoli";
    public static final String flavor = "heytap";
    public static final String appId = "";
    public static final String ORIGIN = "release";
    public static final String origin = ORIGIN;
    public static final String BRAND_SHORT = "heytap";
    public static final String BUILD_OWNER = "";
    public static final String VERSION_COMMIT = com.heytap.yoli.BuildConfig.VERSION_COMMIT;
    public static final String VERSION_DATE = com.heytap.yoli.BuildConfig.VERSION_DATE;
    public static final int REAL_VERSION_CODE = 1;

    public static final String MANGO_CONTENT_ID = "";
    public static final String mangoContentId = MANGO_CONTENT_ID;
    public static final String mangoMediaId = "";
    public static final String PANGLE_SITE_ID = "";
    public static final String pangleSiteId = PANGLE_SITE_ID;
    public static final String pangleAppId = "";

    private BuildFlags() {
    }
}
