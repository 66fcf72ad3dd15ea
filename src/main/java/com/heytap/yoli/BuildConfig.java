package com.heytap.yoli;

/**
 * 用于存储默认构建参数
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.heytap.yoli";
    public static final String BUILD_OWNER = "";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "heytapOPPO";
    public static final String BRAND_SHORT = "h";
    public static final boolean IS_HEYTAP = true;
    public static final String ORIGIN = "market";
    public static final boolean SPLASH_AD_DEV = false;
    public static final int VERSION_CODE = 48003020;
    public static final int REAL_VERSION_CODE = 48003020;
    public static final String VERSION_NAME = "40.8.3.2";
    public static final String VERSION_DATE = "20250123";
    public static final String VERSION_COMMIT = "1e5a89e";

    public static final String pangleAppId  = "YOUR_PANGLE_APP_ID";
    public static final String pangleSiteId  = "YOUR_PANGLE_SITE_ID";
    public static final String ellatiaConfig  = "ellatia_sdk_setting_5133533.json";

    public static final String mangoContentId  = "YOUR_MANGO_CONTENT_ID";
    public static final String mangoMediaId  = "YOUR_MANGO_MEDIA_ID";

    public static final String appId  = "YOUR_APP_ID";
    public static final String appKey  = "YOUR_APP_KEY";
    public static final String appSecret  = "YOUR_APP_SECRET";

    public static final String leboAppId  = "YOUR_LEBO_APP_ID";
    public static final String leboAppSecret  = "YOUR_LEBO_APP_SECRET";

    public static final Boolean enablePlayerConfig  = false;

    //是否是自动化测试环境
    public static final Boolean isBuildAutoTestVer  = false;

    public static final Boolean isBuildLaunchTestVer  = false;

    //是否是生产环境
    public static final Boolean isBuildLiveEnv  = false;

    public static final Boolean isBuildMemTestVer  = false;

    public static final Boolean isConsoleLogOpen  = false;

    //是否生产环境打开研发工具
    public static final Boolean isEnableDevelopToolsInRelease  = false;

    //是否开启OAPM
    public static final Boolean isEnableOAPM  = false;

    //是否打开调试模式
    public static final Boolean isOpenDebugMode  = false;

    //是否是预置
    public static final Boolean isPresetInner  = false;

    public static final Boolean isScreenOrientationDev  = false;
}
