/*
 * Collects facts about the running device: the Android ID, CPU core count and hardware name from
 * sysfs and /proc, IMEI-derived values, subscriber and SIM serial numbers per slot, total RAM,
 * call state and a brand check. Several results are cached in static fields after the first
 * non-empty read, so later calls skip the system query. The Android ID and CPU name use
 * double-checked locking, while the IMEI digests are filled without a lock. Telephony lookups fall
 * back to all-zero placeholder strings, and IMEI-based values are empty strings from Android Q
 * onward.
 */
package com.heytap.browser.tools.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.heytap.browser.tools.PrivateConstants;
import com.heytap.browser.tools.SystemFeature;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import constants.SystemProperties;

import logging.AppLog;

public class PhoneUtils {

    private static final String TAG = "PhoneUtils";

    /**
     * Guards only the lazy read of sCpuName; the Android ID locks on the class object instead.
     */
    private static final Object sLock = new Object();

    /**
     * Null or empty means no name has been found yet, so a failed lookup is repeated on the next
     * call rather than cached.
     */
    public static String sCpuName;

    private static String sImeiEncrypt;

    private static String sImeiMd5;
    /**
     * Volatile so the unlocked first check in getAndroidId sees a fully published value written by
     * another thread.
     */
    private static volatile String sAndroidId;

    public static String getAndroidId(Context context) {
        if (sAndroidId == null || sAndroidId.length() == 0) {
            synchronized (PhoneUtils.class) {
                if (sAndroidId == null || sAndroidId.length() == 0) {
                    // If the setting comes back null or empty, the cache stays empty and the next
                    // call queries Settings again.
                    sAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
        }
        return sAndroidId;
    }

    /**
     * 获取CPU数量
     *
     * @return CPU数量
     */
    public static int getCpuCore() {
        // Counts entries named cpu followed by a number under sysfs. Any failure, including a null
        // listing, yields 1.
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // The whole name must match, so entries like cpufreq or cpuidle are excluded;
                    // cpu0 through cpu7 give a count of 8.
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            return files.length;
        } catch (Exception e) {
            return 1;
        }
    }

    // 获取CPU名字
    public static String getCpuName() {
        if (!TextUtils.isEmpty(sCpuName)) {
            return sCpuName;
        }
        synchronized (sLock) {
            // Checked again under the lock because another thread may have filled the cache while
            // this one waited.
            if (!TextUtils.isEmpty(sCpuName)) {
                return sCpuName;
            }
            String str1 = "/proc/cpuinfo";
            String str2 = null;
            BufferedReader localBufferedReader = null;
            FileReader fr = null;

            try {
                fr = new FileReader(str1);
                localBufferedReader = new BufferedReader(fr);

                while (true) {
                    String str3 = localBufferedReader.readLine();
                    if (str3 == null) {
                        break;
                    }
                    // Only the first line containing Hardware is used; the loop stops after it
                    // whether or not a name was extracted.
                    if (str3.contains("Hardware")) {
                        int position = str3.indexOf(":");
                        if (position > 0) {
                            // Keeps the text after the first colon, for example "Hardware : Board
                            // MSM 8960" becomes "Board MSM 8960".
                            str3 = str3.substring(position + 1).trim();
                        }
                        if (str3.contains("MSM")) {
                            Matcher matcher = Pattern.compile("MSM\\s*\\w+").matcher(str3);
                            if (matcher.find()) {
                                str3 = matcher.group(0);
                                // Continuing the example, the match "MSM 8960" loses all
                                // whitespace and becomes "MSM8960"; any vendor text before MSM is
                                // dropped.
                                str3 = str3.replaceAll("\\s*", "");
                            }
                        } else {
                            str3 = str3.trim();
                        }
                        str2 = str3;
                        break;
                    }
                }
            } catch (Throwable e) {
            } finally {
                // Each close has its own try so a failure closing the FileReader still lets the
                // BufferedReader be closed.
                if (fr != null) {
                    try {
                        fr.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
                if (localBufferedReader != null) {
                    try {
                        localBufferedReader.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
            sCpuName = str2;
            return str2;
        }
    }

    /**
     * 获取手机IMEI
     *
     * @return IMEI
     */
    public static String getIMEI(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        // No hardware IMEI is read here: the value is either the random IMEI from IdentityUtil or
        // the client ID, chosen by IdentityUtil's setting.
        return IdentityUtil.isRandomImeiEnabled(context) ? IdentityUtil.getRandomImei(context) : ClientIdUtils.getClientId(context);
    }

    /**
     * 获取IMSI
     */
    public static String getIMSI(Context context) {
        // Fifteen zeros are returned when there is no context, when the subscriber ID is null or
        // empty, or when the read is refused with a SecurityException.
        String imsi = "000000000000000";
        if (context == null) {
            return imsi;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsitemp = tm.getSubscriberId();
            if (imsitemp != null && imsitemp.length() > 0) {
                imsi = imsitemp;
            }
        } catch (SecurityException ex) {

        }
        return imsi;
    }

    public static String[] getIMSIAndICCID(Context context) {
        // Layout: index 0 and 1 hold the IMSI and ICCID of slot 0, index 2 and 3 those of slot 1;
        // the 15- and 20-zero placeholders stay for any slot that cannot be read.
        String[] imsiAndIccid = new String[4];
        imsiAndIccid[0] = "000000000000000";
        imsiAndIccid[1] = "00000000000000000000";
        imsiAndIccid[2] = "000000000000000";
        imsiAndIccid[3] = "00000000000000000000";
        if (context == null) {
            return imsiAndIccid;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final boolean isQual = SystemFeature.isQualcommChip(context);
            final boolean isMtk = SystemFeature.isMtkChip(context);
            // Multi-SIM support is queried by reflection; if the method is absent the exception
            // routes to the fallback below.
            Class<?> telephonyManagerClass = Class.forName("android.telephony.TelephonyManager");
            Method isMultiSimEnabledMethod = telephonyManagerClass.getMethod("isMultiSimEnabled");
            isMultiSimEnabledMethod.setAccessible(true);
            final boolean isMultiSimEnabled = (boolean) isMultiSimEnabledMethod.invoke(tm);
            AppLog.debug(TAG, "isQual =%b, isMtk =%b,isMultiSimEnabledMethod=%b", isQual, isMtk, isMultiSimEnabled);
            // When neither chip check is true and nothing throws, all four placeholders are
            // returned unchanged.
            if (isQual || isMtk) {
                if (isMultiSimEnabled) {
                    Class<?> vendorTelephonyClass;
                    // SDK levels above 29 load one vendor telephony class by name, earlier ones
                    // load the class named by SystemProperties.
                    if (Build.VERSION.SDK_INT > 29) {
                        vendorTelephonyClass = Class.forName("android.telephony.ValbeRenTelephonyManager");
                    } else {
                        vendorTelephonyClass = Class.forName(SystemProperties.TELEPHONY_MANAGER_CLASS);
                    }
                    Method getDefaultMethod = vendorTelephonyClass.getMethod("getDefault", new Class[]{Context.class});
                    // getDefault is static, so the class object passed as receiver is ignored and
                    // only the context argument matters.
                    Object vendorTelephonyObj = getDefaultMethod.invoke(vendorTelephonyClass, context);

                    Method methodSub = vendorTelephonyClass.getMethod("getSubscriberIdGemini", new Class[]{int.class});
                    methodSub.setAccessible(true);

                    Method methodIccid = vendorTelephonyClass.getMethod("getSimSerialNumberGemini", new Class[]{int.class});
                    methodIccid.setAccessible(true);

                    Method hasIcc1 = vendorTelephonyClass.getMethod("hasIccCardGemini", new Class[]{int.class});
                    hasIcc1.setAccessible(true);

                    // Each slot is written only if the vendor reports a card in it; the values
                    // returned by invoke replace the placeholders as-is, including null.
                    if ((boolean) hasIcc1.invoke(vendorTelephonyObj, 0)) {
                        imsiAndIccid[0] = (String) methodSub.invoke(vendorTelephonyObj, 0);
                        imsiAndIccid[1] = (String) methodIccid.invoke(vendorTelephonyObj, 0);
                    }
                    if ((boolean) hasIcc1.invoke(vendorTelephonyObj, 1)) {
                        imsiAndIccid[2] = (String) methodSub.invoke(vendorTelephonyObj, 1);
                        imsiAndIccid[3] = (String) methodIccid.invoke(vendorTelephonyObj, 1);
                    }
                } else {
                    if (tm.hasIccCard()) {
                        String imsitemp = tm.getSubscriberId();
                        // A null subscriber ID or serial number throws here, which sends control
                        // to the reflective fallback in the catch block.
                        imsiAndIccid[0] = imsitemp.length() > 0 ? imsitemp : "000000000000000";
                        String iccidTemp = tm.getSimSerialNumber();
                        imsiAndIccid[1] = iccidTemp.length() > 0 ? iccidTemp : "00000000000000000000";
                    }
                }
            }
        } catch (Throwable e) {//UnsupportedClassVersionError、Exception
            // Retries with the slot-indexed getSubscriberId, getSimSerialNumber and hasIccCard
            // overloads of TelephonyManager; entries already written by the first attempt are kept
            // and may be overwritten.
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Class<?> telephonyManagerClass = Class.forName("android.telephony.TelephonyManager");
                Method isMultiSimEnabledMethod = telephonyManagerClass.getMethod("isMultiSimEnabled");
                isMultiSimEnabledMethod.setAccessible(true);
                final boolean isMultiSimEnabled = (boolean) isMultiSimEnabledMethod.invoke(tm);
                if (isMultiSimEnabled) {
                    Method methodSub = telephonyManagerClass.getMethod("getSubscriberId", new Class[]{int.class});
                    methodSub.setAccessible(true);

                    Method methodIccid = telephonyManagerClass.getMethod("getSimSerialNumber", new Class[]{int.class});
                    methodIccid.setAccessible(true);

                    Method hasIcc1 = telephonyManagerClass.getMethod("hasIccCard", new Class[]{int.class});
                    hasIcc1.setAccessible(true);

                    if ((boolean) hasIcc1.invoke(tm, 0)) {
                        imsiAndIccid[0] = (String) methodSub.invoke(tm, 0);
                        imsiAndIccid[1] = (String) methodIccid.invoke(tm, 0);
                    }
                    if ((boolean) hasIcc1.invoke(tm, 1)) {
                        imsiAndIccid[2] = (String) methodSub.invoke(tm, 1);
                        imsiAndIccid[3] = (String) methodIccid.invoke(tm, 1);
                    }
                } else {
                    if (tm.hasIccCard()) {
                        String imsitemp = tm.getSubscriberId();
                        imsiAndIccid[0] = imsitemp.length() > 0 ? imsitemp : "000000000000000";
                        String iccidTemp = tm.getSimSerialNumber();
                        imsiAndIccid[1] = iccidTemp.length() > 0 ? iccidTemp : "00000000000000000000";
                    }
                }
            } catch (Throwable e2) {//UnsupportedClassVersionError、Exception
            }
        }
        return imsiAndIccid;
    }

    /**
     * 获取v2版本IMEI加密
     */
    public static String getImeiEncryptV2(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        // Computed once per process: getIMEI is encrypted with AES in CFB mode under the key from
        // PrivateConstants.
        if (TextUtils.isEmpty(sImeiEncrypt)) {
            String imeiEncrypt = CipherUtil.encryptAESWithCFB(getIMEI(context),
                    PrivateConstants.getKey());

            if (imeiEncrypt == null) {
                // A null cipher result is stored as an empty string, which keeps the cache empty
                // so the next call tries again.
                imeiEncrypt = "";
            }

            sImeiEncrypt = imeiEncrypt;
        }
        return sImeiEncrypt;
    }

    /**
     * 获取IMEI MD5
     */
    public static String getImeiMd5(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }
        if (TextUtils.isEmpty(sImeiMd5)) {
            // Two rounds of MD5: the IMEI's checksum is wrapped between the literal SALT_PREFIX
            // and SALT_SUFFIX text, and that string is hashed again.
            sImeiMd5 = MD5Utils.checkSum(String.format("SALT_PREFIX%sSALT_SUFFIX", MD5Utils.checkSum(getIMEI(context))));
        }
        return sImeiMd5;
    }

    /**
     * 获取内存总量
     *
     * @return -1 if failed
     */
    public static long getTotalMemorySize() {
        // 完整内容通常如下:
        // MemTotal:        1027084 kB
        // MemFree:           90624 kB
        // Buffers:           77448 kB
        // Cached:           267008 kB
        // SwapCached:        23664 kB
        // Active:           541068 kB
        // Inactive:         278744 kB
        // ......
        final String RE_MEM_TOTAL = "\\s*MemTotal:\\s*(\\d+)\\s*(\\w+)\\s*";
        Pattern totalMemPattern = Pattern.compile(RE_MEM_TOTAL);
        Scanner scanner = null;
        Matcher matcher = null;
        try {
            scanner = new Scanner(new File("/proc/meminfo"));
            String line;
            // The matcher is reset to null for each non-matching line, so after the loop a
            // non-null matcher means a full MemTotal line was found.
            while (scanner.hasNextLine() && matcher == null) {
                line = scanner.nextLine();
                matcher = totalMemPattern.matcher(line);
                if (matcher.matches()) {
                    break;
                }
                matcher = null;
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } finally {
            if (scanner != null) {
                scanner.close();
            }
        }
        if (matcher == null) {
            return -1;
        }
        String totalMemSizeValue = null;
        String unit = null;
        {
            if (matcher.groupCount() >= 2) {
                totalMemSizeValue = matcher.group(1);
                unit = matcher.group(2);
            }
        }
        if (TextUtils.isEmpty(totalMemSizeValue) || TextUtils.isEmpty(unit)) {
            return -1;
        }
        // The unit text is turned into a multiplier by FileUtils; for "MemTotal: 1027084 kB" the
        // result is 1027084 times the multiplier returned for "kB".
        long unitNumber = FileUtils.getUnitFromString(unit);
        long TotalMemSize = -1;
        {
            // 捕获异常
            try {
                TotalMemSize = Long.parseLong(totalMemSizeValue);
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        // A number that fails to parse leaves -1, which is returned without scaling.
        if (TotalMemSize == -1) {
            return TotalMemSize;
        }
        return TotalMemSize * unitNumber;
    }

    /**
     * 判断当前是否没有通话
     *
     * @param context 上下文
     * @return true 当前无通话
     */
    public static boolean isCallIdle(Context context) {
        // Starts as true so any failure, including a missing telephony service, reports no call in
        // progress.
        boolean isCallIdle = true;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                isCallIdle = false;
            }
        } catch (Throwable e) {// UnsupportedClassVersionError、Exception
        }
        return isCallIdle;
    }

    /**
     * 粗略判断手机品牌
     *
     * @return true 品牌为空或与指定品牌相同
     */
    public static boolean isOpPhone() {
        String brand = Build.BRAND;
        // An empty brand also counts as a match, as does the SystemProperties secondary brand in
        // any letter case.
        return TextUtils.isEmpty(brand) || SystemProperties.SECONDARY_BRAND.equalsIgnoreCase(brand);
    }

    private static boolean isInHour(long time) {
        long now = System.currentTimeMillis();
        return Math.abs(now - time) < (long) 60 * 60 * 1000;
    }

    public static String tryHardGetClientId(Context context) {
        return ClientIdUtils.tryHardGetClientId(context);
    }

}
