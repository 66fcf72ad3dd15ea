/*
 * Collects device, screen, storage, network and user-agent details, mostly from Build, Settings,
 * the display and the telephony service. Several values are kept in static fields after the first
 * good read: screen size, CPU count, storage totals, Android ID, device ID and user agent. Later
 * calls then skip the system lookup. initUserAgent writes the raw agent to preferences and the
 * full agent to a static field. getUserAgent reads those back and falls back to buildUserAgent
 * when neither is set. Many methods catch exceptions and return -1, 0, "" or false instead of
 * throwing.
 */
package com.renvivel.mgutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.velrolix.core.CoreMain;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.common.AdDeviceInfo;
import com.teltenix.ssp.MGTVAdFactory;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;
import com.rallerel.imgo.util.DateFormatter;

public class DeviceInfo2 {

    public static int unsetValue = -1;
    private static String androidId = null;
    /**
     * Full agent including the SDK and date suffix. It is set by initUserAgent, or by the first
     * getUserAgent call that finds a stored agent; an empty value means it has not been built yet.
     */
    private static String userAgent;
    private static String imei = null;
    /**
     * The same Point is returned by getScreenSize on every call, so a caller that changes it
     * changes the cached value. Its x is kept no larger than its y.
     */
    private static Point screenSize;
    private static String cachedText;
    private static String cachedLabel;
    /**
     * Starts at 1. getCpuCount trusts a cached count only when it is above 1, so a device that
     * reports a single core is scanned again on each call.
     */
    public static int cpuCount = 1;
    /**
     * Both storage totals stay 0 until the first successful read, and their getters recompute
     * while the total is 0.
     */
    public static long externalStorageTotal;
    public static long internalStorageTotal;
    /**
     * Set once by getDeviceId, even to "" after a failure. From then on the cached value is
     * returned as is.
     */
    private static String deviceId;

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Falls back to -1 when the resources or metrics cannot be read. The value follows the
        // current orientation.
        int width = -1;
        try {
            width = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
        }
        return width;
    }

    /**
     * 屏幕宽高
     * @return point.x 不大于 point.y
     */
    @NonNull
    public static Point getScreenSize(Context context) {
        // A cached size is reused only when both sides are non-zero; otherwise the same Point
        // object is filled again.
        if (screenSize == null) {
            screenSize = new Point();
        } else if (screenSize.x != 0 && screenSize.y != 0) {
            normalizeSize(screenSize);
            return screenSize;
        }

        try {
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = wm.getDefaultDisplay();
            final DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            Point realSize = new Point();
            // getRealSize reports the whole display without subtracting window decorations such as
            // the system bars.
            display.getRealSize(realSize);
            final int resolutionWidth = realSize.x;
            final int resolutionHeight = realSize.y;

            screenSize.x = resolutionWidth;
            screenSize.y = resolutionHeight;
            normalizeSize(screenSize);
            return screenSize;
        } catch (Exception e) {
            // The fallback reads the resource display metrics, where either side can be -1. For
            // example, a landscape 2400x1080 reading becomes x=1080, y=2400 after normalizeSize.
            screenSize.x = getScreenWidth(context);
            screenSize.y = getScreenHeight(context);
            normalizeSize(screenSize);
            return screenSize;
        }
    }

    /**
     * Uses the resource metrics, which follow the current orientation, so the larger side is
     * chosen at call time; getMinScreenSide works the same way for the smaller side.
     */
    public static int getMaxScreenSide(@NonNull Context context) {
        final int width = getScreenWidth(context);
        final int height = getScreenHeight(context);
        return width > height ? width : height;
    }

    public static int getMinScreenSide(@NonNull Context context) {
        final int width = getScreenWidth(context);
        final int height = getScreenHeight(context);
        return width > height ? height : width;
    }

    /**
     * Swaps in place so that x is the shorter side. For example, (2400, 1080) becomes (1080,
     * 2400), while equal sides are left unchanged.
     */
    public static void normalizeSize(Point size) {
        if (size.x > size.y) {
            int tmp = size.y;
            size.y = size.x;
            size.x = tmp;
        }
    }

    /**
     * 判断是否关闭了自动旋转
     * true 关闭 ;false 开启
     */
    public static boolean isAutoRotateOff(Context activity) {
        boolean autoRotateOn = false;
        try {
            // True when the accelerometer rotation setting equals 0. If the setting is missing,
            // the method returns false.
            autoRotateOn = (Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) == 0);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return autoRotateOn;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        int height = -1;
        try {
            height = context.getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
        }
        return height;
    }

    /**
     * 获取mac地址
     */
    public static String getMacAddress(Context context) {
        // Always returns an empty string, and also stores that empty value in CoreMain.
        String mac = "";
        CoreMain.getInstance().setMacAddress(mac);
        return mac;
    }


    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        String systemVersion = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(systemVersion)) {
            // Adds the "Android " prefix unless the release string already contains it; for
            // example, "11" becomes "Android 11". An empty or null release gives "".
            if (!systemVersion.contains("Android")) {
                systemVersion = "Android " + systemVersion;
            }
        } else {
            systemVersion = "";
        }
        return systemVersion;
    }

    /**
     * 获取厂商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }


    /**
     * 获取手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取cpu数量
     */
    public static int getCpuCount() {
        if (cpuCount > 1) {
            return cpuCount;
        }
        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");

            // Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuDirFilter());

            // Return the number of cores (virtual CPU devices)
            cpuCount = files.length;
            return cpuCount;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Default to return 1 core
        return 1;
    }

    /**
     * 判断内部存储空间大小
     */
    public static long getInternalStorageTotal() {
        if (internalStorageTotal > 0) {
            return internalStorageTotal;
        }
        try {
            File file = Environment.getDataDirectory();
            StatFs statFs = new StatFs(file.getPath());
            // The total in bytes is block count times block size. For example, 1,000,000 blocks of
            // 4096 bytes give 4,096,000,000. A failure leaves the field at 0.
            long blockSize = statFs.getBlockSize();
            long totalBlocks = statFs.getBlockCount();
            internalStorageTotal = (totalBlocks * blockSize);
        } catch (Throwable t) {
        }
        return internalStorageTotal;
    }

    /**
     * 判断外部存储（sd卡）的空间大小。
     * 注意：如果卡没有挂载进来或者没有，则返回0
     */
    public static long getExternalStorageTotal() {
        if (externalStorageTotal > 0) {
            return externalStorageTotal;
        }
        try {
            // Only mounted external storage is measured. Otherwise, or on an error, the method
            // returns 0 and caches nothing.
            boolean isSdPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (isSdPresent) {
                File file = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(file.getPath());
                long blockSize = statFs.getBlockSize();
                long totalBlocks = statFs.getBlockCount();
                externalStorageTotal = (totalBlocks * blockSize);
                return externalStorageTotal;
            } else {
                return 0;
            }
        } catch (Throwable t) {
        }
        return 0;
    }
    public static  String getScreenResolution(Context context) {
        // The format is width*height in the current orientation, for example "1080*2400". Unlike
        // getScreenWidth, there is no try block here, so a failed lookup throws.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        String resolution = String.valueOf(width) + "*" + String.valueOf(height);
        return  resolution;
    }
    /**
     * 获取androidid
     */
    public static String getAndroidId(Context context) {
        // readAndroidId returns null only after an exception. A failed read is therefore retried
        // on the next call, while an empty id is cached.
        if (androidId == null) {
            androidId = readAndroidId(context);
        }
        return androidId != null ? androidId : "";
    }

    /**
     * 获取DeviceId
     */
    public static String getDeviceId(Context context) {
        if(deviceId != null) {
            return deviceId;
        }
        try {
            // The factory's device id is used when it is non-empty. Because the field is assigned
            // before the check, a null from the factory also falls through to the Android ID path.
            deviceId = MGTVAdFactory.getInstance().getDid();
            if(!TextUtils.isEmpty(deviceId)){
                return deviceId;
            }
            String androidId = "";
            try {
                androidId = getAndroidId(context);
                if("9774d56d682e549c".equals(androidId)){// 9774d56d682e549c 视为无效的 androidId
                    androidId = null;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            // An empty or rejected Android ID is replaced by a random UUID before hashing. In that
            // case the id lives only in the static field and is new in each process.
            String tempDeviceId = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
            deviceId = AdViewFactory2.hashId(tempDeviceId);
        } catch (Throwable t) {
            deviceId = "";
        }
        return deviceId;
    }



    /**
     * 获取屏幕方向
     */
    public static int getOrientation(Context context) {
        // Portrait is the default when there is no context or resources; otherwise the current
        // Configuration orientation is returned.
        int orientation = Configuration.ORIENTATION_PORTRAIT;
        if (context == null || context.getResources() == null) {
            return orientation;
        }
        Configuration configuration = context.getResources().getConfiguration();
        orientation = configuration.orientation;

        return orientation;
    }

    /**
     * 获取运营商
     */
    public static String getNetworkOperator(Context context) {
        String operator = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getNetworkOperator returns the numeric MCC+MNC string. A null result or an exception
            // yields "".
            operator = telephonyManager.getNetworkOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (operator == null) {
            operator = "";
        }
        return operator;
    }

    /**
     * 获取像素密度dpi
     */
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getColorDepth(Context context) {
        // Always reports 32, whatever the device.
        return 32;
    }

    public static void initUserAgent(Context context) {
        String savedUserAgent = PrefsUtils.getString(context, "mgmi_user_agent", "");
        String newVersion = getNewSystemVersion(context);
        // The agent is rebuilt when none is stored, or when getNewSystemVersion reports a changed
        // release. Otherwise nothing happens, and the static field is left for getUserAgent to
        // fill from preferences.
        if(TextUtils.isEmpty(savedUserAgent)||!TextUtils.isEmpty(newVersion)) {
            String userAgent = "";
            String userAgentStr = "";
            try {
                // Tries three sources in order: the static default agent, then a new WebView's
                // settings, then the http.agent system property. That property may be null, which
                // leaves the agent empty.
                userAgentStr = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                try {
                    userAgentStr = new WebView(context).getSettings().getUserAgentString();
                } catch (Exception e1) {
                    userAgentStr = System.getProperty("http.agent");
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(userAgentStr)) {
                // 非可打印 ASCII 字符转为 \\uXXXX 形式
                StringBuilder sb = new StringBuilder();
                int length = userAgentStr.length();
                for (int i = 0; i < length; i++) {
                    char c = userAgentStr.charAt(i);
                    if (c > '\u001f' && c < 127) {
                        sb.append(c);
                    } else {
                        sb.append(String.format("\\u%04x", (int) c));
                    }
                }
                userAgent = sb.toString();
            }
            // The raw agent is stored without the suffix; an empty agent is stored as "", so the
            // next init sees no saved agent and builds it again.
            PrefsUtils.putString(context, "mgmi_user_agent", userAgent);

            SimpleDateFormat format = new SimpleDateFormat("yyMMdd", Locale.CHINA);
            String dateStr = DateFormatter.formatDate(format);
            // The suffix adds the SDK version and today's yyMMdd date to the escaped agent. The
            // date is fixed at the time this runs.
            DeviceInfo2.userAgent = userAgent + " DemoApp-aphone/" + AdDeviceInfo.getSdkVersion() + "." + dateStr;
            if (!TextUtils.isEmpty(newVersion)) {
                // Saving the version ties the stored agent to this release. getNewSystemVersion
                // then returns "" until the release changes.
                PrefsUtils.putString(context, "mgmi_system_version", newVersion);

            }
        }
    }
    /**
     * 获取useragent
     */
    public static String getUserAgent(Context context) {
        // The cached field is used first. Otherwise a stored raw agent gets the suffix and is
        // cached. With neither, buildUserAgent's result is returned without caching, so it is
        // rebuilt on every call.
        if (TextUtils.isEmpty(DeviceInfo2.userAgent)) {
            String userAgentStr = PrefsUtils.getString(context, "mgmi_user_agent", "");
            if (!TextUtils.isEmpty(userAgentStr)) {
                SimpleDateFormat format = new SimpleDateFormat("yyMMdd", Locale.CHINA);
                String dateStr = DateFormatter.formatDate(format);
                DeviceInfo2.userAgent = userAgentStr + " DemoApp-aphone/" + AdDeviceInfo.getSdkVersion() + "." + dateStr;
            } else {
                return buildUserAgent();
            }
            return DeviceInfo2.userAgent;
        } else {
            return DeviceInfo2.userAgent;
        }
    }

    public static String getBuildId() {
        return Build.ID;
    }

    public static String getImei(Context context) {
        // The imei field is not assigned anywhere in this class, so this path returns
        // getImeiFallback's empty string.
        if (DeviceInfo2.imei == null) {
            return getImeiFallback(context);
        } else {
            SourceKitLogger.d("mgmi", "getImei=" + DeviceInfo2.imei);
        }
        return DeviceInfo2.imei;
    }

    private static String getImeiFallback(Context context) {


        return "";
    }

    public static String getOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Maps the MCC+MNC code to a carrier name using the code groups listed below; an unknown
        // or empty code gives "". Unlike getNetworkOperator, this method throws if the telephony
        // lookup fails.
        String operator = telephonyManager.getNetworkOperator();
        //中国移动:46000 中国移动:46002 中国移动:46004 中国移动:46007
        //中国联通:46001 中国联通:46006 中国联通:46009
        //中国电信:46003 中国电信:46005 中国电信:46011
        if ("46001".equals(operator) || "46006".equals(operator)|| "46009".equals(operator)) {
            return "中国联通";
        } else if ("46000".equals(operator) || "46002".equals(operator)|| "46004".equals(operator)|| "46007".equals(operator)) {
            return "中国移动";
        } else if ("46003".equals(operator) || "46005".equals(operator)|| "46011".equals(operator)) {
            return "中国电信";
        } else {
            return "";
        }
    }

    /**
     * Uses the same code groups as getOperatorName but returns short type keys; for example,
     * "46000" gives "mobile".
     */
    public static String getOperatorType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getNetworkOperator();
        if ("46001".equals(operator) || "46006".equals(operator)|| "46009".equals(operator)) {
            return "unicom";
        } else if ("46000".equals(operator) || "46002".equals(operator)|| "46004".equals(operator)|| "46007".equals(operator)) {
            return "mobile";
        } else if ("46003".equals(operator) || "46005".equals(operator)|| "46011".equals(operator)) {
            return "telecom";
        } else {
            return "";
        }
    }

    /**
     * True only when the proxy host is non-empty and the port is not -1. A missing port counts as
     * -1, and a non-numeric port throws NumberFormatException, which is caught and gives false.
     */
    public static boolean isProxySet() {
        boolean set = false;
        try {
            String host = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            int port = Integer.parseInt(portStr != null ? portStr : "-1");
            if (!TextUtils.isEmpty(host) && port != -1) {
                set = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return set;
    }

    /**
     * 判断是否有权限
     */
    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            boolean granted;
            // Apps whose target SDK is M or higher use Context.checkSelfPermission; older targets
            // go through PermissionChecker. Any failure, including a failed package lookup, gives
            // false.
            if (packageInfo.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
                granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                granted = PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return granted;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only when the permission named below is defined on the device but not granted
     * to this app. It returns false when the permission is undefined, when the lookup throws, or
     * when the permission is granted.
     */
    public static boolean hasInstalledAppsPermission(Context context) {
        boolean hit360 = true;
        try {
            PermissionInfo permissionInfo = context.getPackageManager().getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0);
            if (permissionInfo == null) {
                return false;
            }
        } catch (Throwable throwable) {
            return false;
        }
        try {
            boolean hasPermission = hasPermission(context, "com.android.permission.GET_INSTALLED_APPS");
            if (hasPermission) {
                return false;
            }else{
                return hit360;
            }
        } catch (Throwable e) {
        }
        return hit360;
    }

    /**
     * A null id becomes "", which getAndroidId caches. null is returned only after an exception,
     * so the caller retries later.
     */
    private static String readAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the current system version only when it differs, ignoring case, from the version
     * last saved by initUserAgent. Otherwise, or on any error, it returns "".
     */
    private static String getNewSystemVersion(Context context) {

        try {
            String systemVersionNow = DeviceInfo2.getSystemVersion();
            if (!TextUtils.isEmpty(systemVersionNow) && !systemVersionNow.equalsIgnoreCase(PrefsUtils.getString(context, "mgmi_system_version", ""))) {
                return systemVersionNow;
            }
        } catch (Throwable e) {
        }
        return "";

    }

    /**
     * Builds a stand-alone agent from the release, model and build id followed by a fixed browser
     * tail, then appends the same SDK and yyMMdd suffix used by initUserAgent. For example,
     * release 11 gives "...(Linux; Android 11; <model> Build/<id>; wv)...".
     */
    public static String buildUserAgent() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Mozilla/5.0 (Linux; ").append(getSystemVersion()).append("; ").append(getModel())
                .append(" Build/").append(getBuildId()).append("; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/62.0.3202.84 Mobile Safari/537.36");
        StringBuilder userAgent = new StringBuilder(stringBuilder.toString());
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd", Locale.CHINA);
        String dateStr = DateFormatter.formatDate(format);
        userAgent.append(" DemoApp-aphone/")
                .append(AdDeviceInfo.getSdkVersion()).append(".")
                .append(dateStr);
        String result = userAgent.toString();
        return result;
    }

    /**
     * 判断 USB 调试是否开启
     */
    public static boolean isAdbEnabled() {
        try {
            // Reads the ADB setting with a default of 0, so a setting of 0 or any error gives
            // false.
            return Settings.Secure.getInt(AdGlobalContext.getAppContext().getContentResolver(),
                    Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取华为/荣耀应用市场版本
     */
    public static String getHuaweiAppMarketVersion() {
        // Reads this package's version code through getPackageVersionCode; the result is "" when
        // the package is not installed.
        return getPackageVersionCode(AdGlobalContext.getAppContext(), "com.huawei.appmarket");
    }

    /**
     * 获取华为 HWID 版本
     */
    public static String getHuaweiHwidVersion() {
        return getPackageVersionCode(AdGlobalContext.getAppContext(), "com.huawei.hwid");
    }

    /**
     * Returns the integer versionCode as text, for example "123". A missing package, a null
     * context or any other failure gives "".
     */
    public static String getPackageVersionCode(Context context, String packageName) {
        String versionCode = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 16384);
            if (info != null) {
                versionCode = String.valueOf(info.versionCode);
            }
        } catch (Throwable t) {
            // Ignore
        }
        return versionCode;
    }

    /**
     * Accepts names made of cpu and one or more digits, so cpu0 and cpu12 count while cpufreq and
     * cpuidle do not.
     */
    private static class CpuDirFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            //Check if filename is "cpu", followed by a number
            if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                return true;
            }

            return false;
        }
    }
}
