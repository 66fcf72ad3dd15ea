package app.cache.config;

/**
 * The package name is returned as Object, so callers must cast or call toString.
 */
public class AppPlatformInfo {

    public static Object getAppPlatformPackage() {
        return "com.heytap.appplatform";
    }

}
