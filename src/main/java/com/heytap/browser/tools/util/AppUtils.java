/*
 * Static helpers that query the app's own package and other installed packages, and launch apps,
 * settings pages and URL intents. Version data is read once from PackageManager or an asset and
 * cached in static fields: version code, version name, full version name, the about.txt string and
 * the git version derived from it. getGitVersion relies on getVersionNameWithFlag to fill its
 * field, and the version-flag checks all go through getVersionName, whose fallback is "1.0.0".
 * Most lookups that fail return -1, null, false or 0 instead of throwing.
 */
package com.heytap.browser.tools.util;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

import app.log5.AppLog2;

/**
 * 应用相关通用工具.
 */
public class AppUtils {
    private static final String TAG = AppUtils.class.getSimpleName();

    private static final String META_VERSION_COMMIT = "versionCommit";
    private static final String META_VERSION_DATE = "versionDate";
    private static final String BETA = "beta";
    private static final String ALPHA = "alpha";
    private static final String TEST = "test";
    private static final String PERF = "perf";
    private static final String MONKEY = "monkey";

    /**
     * Cached CPU ABI string; once filled it is never re-read.
     */
    private static String mCpuArch;

    public static String getCpuArch() {
        if (mCpuArch == null) {
            mCpuArch = SystemPropertiesReflect.get("ro.product.cpu.abi");
            // An empty or missing property is replaced by "uk", so the cache is always filled and
            // the property is read at most once.
            if (TextUtils.isEmpty(mCpuArch)) {
                mCpuArch = "uk";
            }
        }
        return mCpuArch;
    }

    public static int getClientVersionCode(Context context) {
        // Double-checked lock on the volatile sVersionCode, which is declared at the end of the
        // class. If the lookup fails the field stays 0, so the next call tries again.
        if (sVersionCode <= 0) {
            synchronized (AppUtils.class) {
                if (sVersionCode <= 0) {
                    PackageManager pkgManager = context.getPackageManager();
                    try {
                        PackageInfo pPkgInfo = pkgManager.getPackageInfo(context.getPackageName(), 0);
                        if (pPkgInfo != null) {
                            sVersionCode = pPkgInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        AppLog2.errorWithThrowable(TAG, e, "getApplicationVersionCode");
                    }
                }
            }
        }
        return sVersionCode;
    }

    /**
     * 获取已安装应用的versionCode, 未安装时返回-1
     */
    public static int getExistAppVersionCode(Context context, String packageName) {
        PackageManager pkgManager = context.getPackageManager();
        try {
            // A package that is not installed throws NameNotFoundException, which is mapped to -1.
            PackageInfo pkgInfo = pkgManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (pkgInfo == null) {
                return -1;
            }
            return pkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * 获取已安装应用的versionName, 未安装时返回null
     */
    public static String getExistAppVersionName(Context context, String packageName) {
        PackageManager pkgManager = context.getPackageManager();
        try {
            PackageInfo pkgInfo = pkgManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (pkgInfo == null) {
                return null;
            }
            return pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * sLock guards building the full-version and about-string caches below; sGitVersion is only
     * written inside getVersionNameWithFlag.
     */
    private static final Object sLock = new Object();
    private static String sFullVersionName;
    private static String sVersionNameWithFlag;
    private static String sGitVersion;

    public static String getGitVersion(Context context) {
        if (sGitVersion != null) return sGitVersion;
        // sGitVersion is filled as a side effect of this call; the about string it returns is
        // discarded here.
        getVersionNameWithFlag(context);
        return sGitVersion;
    }
    
    /**
     * 获取meta信息.
     */
    public static String getMeteDataString(final Context context, final String key, String pkgName) {
        try {
            // A null or empty package name means the calling app's own package.
            if (TextUtils.isEmpty(pkgName)) {
                pkgName = context.getPackageName();
            }
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    pkgName, PackageManager.GET_META_DATA);
            // Throwable is caught, so both a missing package and a null metaData bundle end in
            // null. A value that is not a String also comes back null from getString.
            return appInfo.metaData.getString(key);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * 判断该包是否已经安装
     */
    public static boolean isApkInstalled(Context context, String pkg){
        PackageManager pkgManager = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pkgManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return appInfo != null;
    }

    /**
     * 应用是否可调试
     */
    private static int sDebugable = -1;
    /**
     * Tri-state cache: -1 means not yet checked, 1 debuggable, 0 not. A null ApplicationInfo
     * counts as not debuggable and is cached too.
     */
    public static boolean isAppDebuggable(Context cxt) {
        if (sDebugable == -1) {
            ApplicationInfo info = cxt.getApplicationInfo();
            if(info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0){
                sDebugable = 1;
            } else {
                sDebugable = 0;
            }
        }
        return sDebugable != 0;
    }

    private static volatile String sVersionName;
    /**
     * 获取versionName
     */
    public static String getVersionName(Context context) {
        // Double-checked on a volatile field. An empty versionName counts as no value, so it is
        // queried again on each call rather than cached.
        if (TextUtils.isEmpty(sVersionName)) {
            synchronized (AppUtils.class) {
                if (TextUtils.isEmpty(sVersionName)) {
                    try {
                        PackageManager pkgManager = context.getPackageManager();
                        PackageInfo pkgInfo = pkgManager.getPackageInfo(context.getPackageName(), 0);
                        if (pkgInfo != null) {
                            sVersionName = pkgInfo.versionName;
                        }
                    } catch (Throwable e) {}
                }
            }
        }
        if (TextUtils.isEmpty(sVersionName)) {
            // This fallback covers a failed lookup or an empty versionName; it is returned but not
            // stored.
            return "1.0.0";
        }
        return sVersionName;
    }

    public static String getVersionName(Context context, int maxLength) {
        String versionName = getVersionName(context);
        if (versionName == null || versionName.length() == 0) {
            versionName = "1.0.0";
        }
        return versionName.length() > maxLength ?
                versionName.substring(0, maxLength) : versionName;
    }

    /**
     * 获取完整版本名
     */
    public static String getFullVersionName(Context context) {
        String fullVersionName = sFullVersionName;
        if (fullVersionName != null) return fullVersionName;
        synchronized (sLock) {
            ApplicationInfo app = null;
            try {
                app = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e){}

            // The plain version name is fetched before the branch, so every outcome has a
            // fallback.
            String versionName = getVersionName(context);
            if (app == null || app.metaData == null) {
                sFullVersionName = versionName;
            } else {
                try {
                    Object commitObj = app.metaData.get(META_VERSION_COMMIT);
                    String versionCommit = "";
                    if (commitObj != null) {
                        // metaData values may be non-string types, so toString is used rather than
                        // getString.
                        versionCommit = commitObj.toString();
                    }
                    Object dateObj = app.metaData.get(META_VERSION_DATE);
                    String versionDate = "";
                    if (dateObj != null) {
                        versionDate = dateObj.toString();
                    }
                    // Joins name, commit and date with underscores: "9.1", "a1b2" and "d7" give
                    // "9.1_a1b2_d7". A missing key leaves its slot empty, e.g. "9.1__d7".
                    sFullVersionName = String.format(Locale.US, "%s_%s_%s", versionName, versionCommit, versionDate);
                }  catch (Throwable e) {
                    sFullVersionName = versionName;
                }
            }
        }
        return sFullVersionName;
    }

    public static String getVersionNameWithFlag(Context context) {
        final String versionNameTemp = sVersionNameWithFlag;
        if (versionNameTemp != null) return versionNameTemp;
        synchronized (sLock) {
            String sVersionNameWithFlagTemp = sVersionNameWithFlag;
            if (sVersionNameWithFlagTemp == null) {
                // The about.txt asset is preferred; when it yields null or empty text, the package
                // versionName stands in.
                String aboutTxt = FileUtils.readAssetFileText(context, "about.txt");
                if (TextUtils.isEmpty(aboutTxt)) {
                    aboutTxt = getVersionName(context);
                }
                if (aboutTxt == null) {
                    aboutTxt = "";
                }
                sVersionNameWithFlag = aboutTxt;
                // Line breaks are removed so a trailing newline in the asset does not end up in
                // the cached string.
                sVersionNameWithFlag = sVersionNameWithFlag.replace("\n", "");
            }
            sVersionNameWithFlagTemp = sVersionNameWithFlag;
            String gitVersion = null;
            if (!TextUtils.isEmpty(sVersionNameWithFlagTemp)) {
                // The git version is the second underscore-separated field: "9.1_a1b2_d7" gives
                // "a1b2". A string without an underscore has no second field, so sGitVersion
                // becomes "none".
                String[] versionArray = sVersionNameWithFlagTemp.split("_");
                String version = null;
                if (versionArray.length >= 2) {
                    version = versionArray[1];
                    if (version == null) {
                        version = "";
                    }
                }
                gitVersion = version;
            }
            // sGitVersion is recomputed on every call that reaches the lock, even when
            // sVersionNameWithFlag was already filled.
            if (!TextUtils.isEmpty(gitVersion)) {
                sGitVersion = gitVersion;
            } else {
                sGitVersion = "none";
            }
            return sVersionNameWithFlag;
        }
    }

    /**
     * 判断是否是公测版包
     */
    public static boolean isBetaOrAlphaVersion(Context context) {
        String versionName = AppUtils.getVersionName(context);
        // These are plain substring tests, so "9.1beta" matches. Any name containing "test" also
        // makes isTestVersion true.
        return versionName.contains(BETA)
                || versionName.contains(ALPHA)
                || versionName.contains(TEST);
    }

    /**
     * 判断是否是性能测试包
     */
    public static boolean isPerfVersion(Context context) {
        return AppUtils.getVersionName(context).contains(PERF);
    }

    /**
     * 判断是否是猴子测试包
     */
    public static boolean isMonkeyVersion(Context context) {
        return AppUtils.getVersionName(context).contains(MONKEY);
    }

    /**
     * 判断是否是测试包（给测试用的包）
     */
    public static boolean isTestVersion(Context context) {
        return AppUtils.getVersionName(context).contains(TEST);
    }

    public static boolean isAppRunning(Context context, String processNmae) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : infos) {
            // Only processes with foreground importance count; a background process with the given
            // name gives false.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(processNmae)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跳转到应用详情
     */
    public static void jumpToAppDetails(Context context, String packageName) {
        Intent localIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects which app's details page opens. A failure to start the activity
        // is swallowed.
        localIntent.setData(Uri.fromParts("package",
                packageName, null));
        try {
            context.startActivity(localIntent);
        } catch (Throwable e) {}
    }

    /**
     * 根据url打开应用
     */
    public static boolean lunchAppByUrl(Context context, String url) {
        // The defaults add the browsable category and clear the selector and component.
        return lunchAppByUrl(context, url, true, true);
    }

    /**
     * 启动指定包名应用的launch页
     */
    public static boolean openApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * 根据url打开应用, 如果确定本机没有该应用则返回false。
     *
     * @return true: 已打开该应用
     * false: 不可打开，可能没安装该应用
     */
    public static boolean lunchAppByUrl(Context context, String url, boolean addBrowsableCategory, boolean clearComponets) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent;
        try {
            // URI_INTENT_SCHEME accepts intent: URIs, which can carry action, package, component
            // and extras. It also accepts plain URIs, which become ACTION_VIEW with the URI as
            // data.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

        } catch (URISyntaxException e) {
            return false;
        }
        if (intent == null) {
            AppLog2.debug(TAG, "intent is null. url: %s", url);
            return false;
        }
        // URI-grant flags carried in the parsed intent are cleared, so launching it cannot pass
        // this app's URI permissions to the target.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));

        // Resolution is checked on the intent as parsed, before the category is added and the
        // component and selector are cleared. No match means the app is treated as not installed.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        // NEW_TASK lets the launch work from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (addBrowsableCategory) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        }
        if(clearComponets) {
            // With selector and component cleared, the target is chosen through intent filters
            // rather than by an explicit class named in the URL.
            intent.setSelector( null );
            intent.setComponent( null );
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断是否支持打开该应用
     */
    public static boolean isAppInstalledForUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return false;
        }
        if (intent == null) {
            AppLog2.info(TAG, "intent is null. url: %s", url);
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        // This checks the intent exactly as parsed, with its component and selector still in
        // place.
        return packageManager.resolveActivity(intent, 0) != null;
    }

    public static String getSignaturesByPkg(Context context, String packageName) {
        return SignatureUtils.getSignaturesByPkg(context, packageName);
    }

    /**
     * 判断是否为已更新过的系统应用
     */
    public static boolean isUpdatedSystemApp(final ApplicationInfo ai) {
        // The flag is set for a preinstalled system app that has had an update installed over it.
        return (ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    /**
     * 判断浏览器是否被更新过。
     *
     * @return true:被更新 false:未被更新
     */
    public static boolean isSelfUpdated(Context context) {
        // 检测自己是否被更新过
        boolean updated = false;
        PackageManager pm = context.getPackageManager();
        String pkg = context.getPackageName();
        try {
            // Reports whether the running app is a system app that has been updated; a normally
            // installed app gives false.
            ApplicationInfo appInfo = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            if (appInfo != null) {
                updated = isUpdatedSystemApp(appInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            updated = false;
        }

        return updated;
    }

    /**
     * 检查service是否已经启动
     */
    public static boolean isServiceRunning(Context context,
                                           String packageName,
                                           String className) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        boolean bRet = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = null;
        // getRunningServices returns at most this many entries, so a service beyond the limit is
        // not found.
        int maxCount = 500;
        try {
            serviceList = activityManager.getRunningServices(maxCount);
        } catch (SecurityException e) {
            return false;
        }

        if (serviceList == null)
            return false;

        // Both the package and the class name must match exactly.
        for (ActivityManager.RunningServiceInfo serviceInfo : serviceList) {
            String pkgName = serviceInfo.service.getPackageName();
            if (packageName.equals(pkgName)) {
                String name = serviceInfo.service.getClassName();
                if (className.equals(name)) {
                    bRet = true;
                    break;
                }
            }
        }
        return bRet;
    }

    /**
     * Read by getClientVersionCode; 0 means not yet loaded or the lookup failed.
     */
    private static volatile int sVersionCode;
}
