package app.install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Utility class for package related operations
 */
public class PackageUtils {

    /**
     * These constants are not used within this class.
     */
    public static final int VERSION_LIMIT = 2000000;
    public static final int FLAG_ENABLED = 1;
    public static final String[] SEARCH_PATHS = {
            "/dt",
            "/dtd",
            "/search",
            "/searchd",
            "/home"
    };

    /**
     * 获取包名的版本号
     * @param context Context
     * @param packageName 包名
     * @return 版本号
     */
    public static int getVersionCode(Context context, String packageName) {
        // Returns 0 when the package is not installed. This uses the legacy int versionCode, not
        // the long version code.
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            if (packageInfo != null) versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionCode;
    }

    /**
     * 判断包版本号是否大于等于给定的版本号
     * @param context Context
     * @param packageName 包名
     * @param versionCode 版本号
     * @return 是否大于等于
     */
    public static boolean isVersionAtLeast(Context context, String packageName, int versionCode) {
        int realVersionCode = getVersionCode(context, packageName);
        // A missing package, reported as version 0, is never treated as new enough, even when
        // versionCode is 0 or less.
        if (realVersionCode == 0) return false;
        return realVersionCode >= versionCode;
    }


}
