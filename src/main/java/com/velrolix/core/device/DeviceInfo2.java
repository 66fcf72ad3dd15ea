/*
 * Static helpers that read device and app attributes from Build, Settings, TelephonyManager,
 * PackageManager, StatFs and sysfs. Most of them catch failures and return an empty string or 0
 * instead. The Android ID, CPU count and both storage sizes are cached in static fields without
 * synchronization, so concurrent first calls may each compute the value. getDeviceId,
 * getSubscriberId and getSerial return an empty string without reading anything.
 */
package com.velrolix.core.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.velrolix.core.CoreMain;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class DeviceInfo2 {

    /**
     * Public static value, assigned only through setCustomValue here.
     */
    public static String customValue;
    private static String androidId;
    /**
     * Only values above 1 count as cached, so a result of 1 is recomputed on every call.
     */
    private static int cpuCount = 1;
    private static long externalStorageSize;
    private static long rootStorageSize;

    /**
     * 设备ID，固定返回空字符串
     */
    public static String getDeviceId() {
       return "";
    }

    public static String getAndroidId(Context context) {
        // readAndroidId returns null only when it throws, so a failed read is tried again on the
        // next call.
        if (androidId == null) {
            androidId = readAndroidId(context);
        }
        return androidId == null ? "" : androidId;
    }

    private static String getPackageVersion(Context context, String packageName) {
        try {
            // Returns versionCode as text. Any failure, including a package that is not installed,
            // gives an empty string.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            if (packageInfo == null) return "";
            return String.valueOf(packageInfo.versionCode);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 获取华为应用市场的版本号
     */
    public static String getHuaweiAppMarketVersion(Context context) {
        return getPackageVersion(context, "com.huawei.appmarket");
    }

    /**
     * 获取华为账号的版本号
     */
    public static String getHwidVersion(Context context) {
        return getPackageVersion(context, "com.huawei.hwid");
    }

    public static void setCustomValue(String value) {
        customValue = value;
    }

    /**
     * SubscriberId，固定返回空字符串
     */
    @SuppressLint("MissingPermission")
    public static String getSubscriberId() {
        return "";
    }

    /**
     * 获取运营商类型(0未知1中国移动2中国联通3中国电信)
     */
    public static String getCarrierType(Context context) {
        // Maps the MCC+MNC string from getNetworkOperator to a carrier code. For example, "46001"
        // gives "2", and a null or unlisted value stays "0".
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operatorId = telephonyManager.getNetworkOperator();
        String carrierType = "0";
        if ("46001".equals(operatorId) || "46006".equals(operatorId) || "46009".equals(operatorId)) {
            //中国联通
            carrierType = "2";
        } else if ("46000".equals(operatorId) || "46002".equals(operatorId) || "46004".equals(operatorId) || "46007".equals(operatorId)) {
            //中国移动
            carrierType = "1";
        } else if ("46003".equals(operatorId) || "46005".equals(operatorId) || "46011".equals(operatorId)) {
            //中国电信
            carrierType = "3";
        }
        return carrierType;
    }

    /**
     * 获取屏幕方向
     */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getScreenResolution(Context context) {
        String screenResolution = "";
        if (context != null) {
            try {
                final int width = context.getResources().getDisplayMetrics().widthPixels;
                final int height = context.getResources().getDisplayMetrics().heightPixels;
                // Built from the current display metrics, for example "1080*2340". It stays empty
                // if context is null or a read throws.
                screenResolution = String.valueOf(width) + "*" + String.valueOf(height);
            } catch (Throwable e) {
            }
        }
        return screenResolution;
    }

    /**
     * Returns portrait when context or resources are null, and 0 when a read throws.
     */
    public static int getOrientation(Context context) {
        try {
            if (context != null) {
                if (context.getResources() != null) {
                    return context.getResources().getConfiguration().orientation;
                }
            }
            return Configuration.ORIENTATION_PORTRAIT;
        } catch (Throwable e) {
            return 0;
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getScreenDensity(Context context) {
        try {
            return context.getResources().getDisplayMetrics().densityDpi;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * 硬件序列号，固定返回空字符串
     */
    public static String getSerial() {
        return "";
    }

    /**
     * 获取AndroidId
     */
    private static String readAndroidId(Context context) {
        String androidId;
        try {
            // Looks up the Settings.Secure.ANDROID_ID key name through Settings.System. A null
            // result becomes an empty string, which is then cached.
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId == null ? "" : androidId;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public static int getCpuCount() {
        if (cpuCount > 1) {
            return cpuCount;
        }

        try {
            FileFilter fileFilter = new CpuFileFilter();
            File dir = new File("/sys/devices/system/cpu/");
            // Counts directory entries such as cpu0 to cpu7, which gives 8. If listFiles returns
            // null, the resulting exception is caught and 1 is returned.
            File[] files = dir.listFiles(fileFilter);
            return cpuCount = files.length;
        } catch (Throwable e) {
            return 1;
        }
    }

    /**
     * 获取外部存储大小
     */
    public static long getExternalStorageSize() {
        // Only a positive size is cached. When storage is unmounted or a read fails, 0 is returned
        // and the next call tries again.
        if (externalStorageSize > 0) return externalStorageSize;

        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                // Total bytes is block count times block size, for example 1000 blocks of 4096
                // bytes give 4096000. The product is a long because totalBlocks is a long.
                return externalStorageSize = (totalBlocks * blockSize);
            }
        } catch (Throwable e) {

        }
        return 0;
    }

    /**
     * 获取根路径存储大小
     */
    public static long getRootStorageSize() {
        if (rootStorageSize > 0) return rootStorageSize;

        try {
            File path = Environment.getRootDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return rootStorageSize = (totalBlocks * blockSize);
        } catch (Throwable e) {

        }
        // After a failure this returns the cached field, which is still 0 if no read has
        // succeeded.
        return rootStorageSize;
    }

    public static String getNetworkOperator2(Context context) {
        String operator;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = telephonyManager.getNetworkOperator();
        } catch (Throwable e) {
            operator = null;
        }

        return operator == null ? "" : operator;
    }

    //获取应用的版本名称
    public static String getAppVersionName(){
        String versionName = "";
        try {
            // Reads the host app's versionName through the context from CoreMain. An exception
            // gives "1.0.0".
            versionName = CoreMain.getInstance().getContext().getPackageManager().getPackageInfo(CoreMain.getInstance().getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            versionName = "1.0.0";
        }

        return versionName;
    }

    // Count CPU cores
    private final static class CpuFileFilter implements FileFilter {

        @Override
        public final boolean accept(File pathname) {
            // Pattern.matches has to match the whole name, so entries such as cpufreq and cpuidle
            // are not counted.
            if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                return true;
            }
            return false;
        }
    }
}
