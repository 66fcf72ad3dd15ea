/*
 * Answers questions about the device, such as chip vendor, ROM version text and code,
 * hidden-private and network flags, operator flags and a pictorial switch, by reading
 * package-manager system features, system properties and methods reached by reflection. Answers
 * fall into four groups, and each group is filled once by its own ensure method under the class
 * lock and marked by a volatile flag that is set after the group's fields. Public getters call the
 * matching ensure method and then read plain statics. Each group logs a summary when it is filled,
 * and the first group filled also logs the app version. In debuggable apps, operator flags can be
 * forced after they are read.
 */
package com.heytap.browser.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.log5.AppLog2;
import app.task3.OplusSystemProps;
import brand.BrandUtils;

import com.heytap.browser.tools.util.AppUtils;
import com.heytap.browser.tools.util.SystemPropertiesReflect;

import java.lang.reflect.Method;

public class SystemFeature {
    /**
     * PROP_TEST_* are system properties read through SystemPropertiesReflect; each one is OR-ed
     * into its flag when it equals "true" ignoring case, except the kernel-downgrade one, which
     * must be exactly "true".
     */
    private static final String PROP_TEST_CMCC = "browser.test.operator.cmcc";
    private static final String PROP_TEST_CMCC_BOOKMARK = "browser.test.operator.cmcc.bookmark";
    private static final String PROP_TEST_CMCC_HOME = "browser.test.operator.cmcc.home";

    private static final String PROP_TEST_CU = "browser.test.operator.cu";

    private static final String PROP_TEST_CT = "browser.test.operator.ct";

    private static final String PROP_TEST_HIDE_PRIVATE = "browser.test.hide.private";

    private static final String PROP_TEST_HARMONYNET = "browser.test.harmonynet";

    private static final String PROP_TEST_KERNEL_DOWNGRADE = "browser.test.kernel.downgrade";

    private static final String TRUE_VALUE = "true";

    /**
     * Values that ensureSysInfo stores in coosVersionCode; the code can also be the reflected OS
     * version taken as is, so callers compare with >= rather than testing for equality.
     */
    public static final int VER_0 = 0;
    public static final int VER_1 = 1;
    public static final int VER_2 = 2;
    public static final int VER_3 = 3;
    public static final int VER_4 = 4;
    public static final int VER_5 = 5;
    public static final int VER_6 = 6;
    public static final int VER_7 = 7;
    public static final int VER_8 = 8;
    public static final int VER_9 = 9;
    public static final int VER_10 = 10;
    public static final int VER_11 = 11;
    public static final int VER_12 = 12;
    public static final int VER_13 = 13;

    public static final int VER_14 = 14;
    public static final int VER_15 = 15;
    public static final int VER_16 = 16;
    public static final int VER_17 = 17;
    public static final int VER_18 = 18;
    public static final int VER_19 = 19;
    public static final int VER_20 = 20;
    public static final int VER_21 = 21;
    public static final int VER_22 = 22;
    public static final int VER_23 = 23;
    public static final int VER_24 = 24;
    public static final int VER_25 = 25;
    @Deprecated
    public static final int VER_26 = 26;

    /**
     * Continues the VER_ numbering past 25; COOS_VERSION_26 has the same value as the deprecated
     * VER_26.
     */
    public static final class CoosVersionCodes {
        public static final int COOS_VERSION_26 = 26;
        public static final int COOS_VERSION_27 = 27;
        public static final int COOS_VERSION_28 = 28;
        public static final int COOS_VERSION_29 = 29;
        public static final int COOS_VERSION_30 = 30;
    }

    private static final String PROP_GSM_SERIAL = "gsm.serial";
    private static final String PROP_OPLUS_HARMONYNET = "oplus.software.browser.harmonynet";
    private static final String TAG = "SystemFeature";
    /**
     * Written only by logAppVersion, which only runs inside blocks synchronized on the class, so
     * the lock orders its reads and writes without volatile.
     */
    private static boolean appInfoLogged = false;

    public enum Operator {
        NONE, CMCC, CU, CT
    }
    /**
     * Indexed so that a match at index i gives version code i + 1: "9.0" at index 10 gives 11, and
     * "10.5" at index 13 gives 14. resolveVersionCode skips null entries.
     */
    private static final String[] OPS_VERSION_NAMES = {
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "9.0",
            "9.5",
            "10.0",
            "10.5",
            null,
    };

    private static String romVersionText;
    private static String otaVersionName;
    private static boolean hidePrivate = false;
    private static boolean harmonyNet = false;
    private static boolean kernelDowngrade = false;

    /**
     * Each *Checked flag is volatile and is written last in its ensure method, after the plain
     * fields it guards; a thread that reads it as true therefore also sees those fields, which is
     * what makes the unlocked fast path valid.
     */
    private static volatile boolean operatorChecked = false;
    private static boolean cmccOperator = false;
    private static boolean cmccBookmark = false;
    private static boolean cmccHome = false;
    private static boolean cuOperator = false;
    private static boolean ctOperator = false;

    private static volatile boolean sysInfoChecked = false;
    /**
     * Starts true but is overwritten by the first run of ensureSysInfo.
     */
    private static boolean opRomVersion = true;
    private static boolean mtkChip = false;
    private static boolean qualcommChip = false;
    private static boolean securityCollect = false;
    private static int coosVersionCode = 0;

    private static volatile boolean privateChecked = false;
    private static boolean pictorialDisabled = false;
    private static volatile boolean pictorialChecked = false;

    /**
     * Chip flags belong to the sysInfo group, so the first call may trigger all of that group's
     * property and reflection reads.
     */
    public static boolean isMtkChip(Context context) {
        ensureSysInfo(context);
        return mtkChip;
    }

    public static boolean isQualcommChip(Context context) {
        ensureSysInfo(context);
        return qualcommChip;
    }

    private static boolean hasMtkFeature(PackageManager manager) {
        // matches() must fit the whole string, so "mt6765" passes, while "mt6765v" or "MT6765"
        // fall through to the system-feature lookup.
        if (Build.HARDWARE.matches("mt[0-9]*")) {
            return true;
        }
       return manager.hasSystemFeature(OplusSystemProps.MTK_FEATURE);
    }

    private static boolean hasQualcommFeature(PackageManager manager) {
        // The pattern is a plain literal, so only the exact hardware name "qcom" returns early;
        // any other name is checked with the package manager.
        if (Build.HARDWARE.matches("qcom")) {
            return true;
        }
        return manager.hasSystemFeature(OplusSystemProps.QUALCOMM_FEATURE);
    }

    /**
     * Whether the device declares the named system feature. Takes no context: the package manager
     * of the running application is used, and any failure reads as "not declared".
     */
    public static boolean hasOplusFeature(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            // A null result from currentApplication fails the instanceof test and falls through to
            // false.
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                return ((Context) app).getPackageManager().hasSystemFeature(name);
            }
        } catch (Throwable e) {
            AppLog2.warnWithThrowable(TAG, e, "hasOplusFeature");
        }
        return false;
    }

    /** Whether the ROM keeps a region mark, i.e. the region mark property holds a value. */
    public static boolean supportsRegionMark(Context context) {
        return !TextUtils.isEmpty(SystemPropertiesReflect.get(BrandUtils.REGION_MARK_PROPERTY));
    }

    public static boolean isHarmonyNet(Context context) {
        ensureFeatureFlags(context);
        return harmonyNet;
    }

    private static boolean isHarmonyDevice(PackageManager manager) {
        String manufacturer = Build.MANUFACTURER;
        // Calling equals on the constant avoids a NullPointerException if Build.MANUFACTURER is
        // null.
        if (OplusSystemProps.OP_MANUFACTURER.equals(manufacturer)) {
            return true;
        }
        return manager.hasSystemFeature(OplusSystemProps.OP_ROM_FEATURE);
    }

    public static boolean isPictorialDisabled(Context context) {
        ensurePictorialInfo(context);
        return pictorialDisabled;
    }

    public static int getCoosVersionCode(Context context) {
        ensureSysInfo(context);
        return coosVersionCode;
    }

    /** Short name of {@link #getCoosVersionCode(Context)}. */
    public static int b(Context context) {
        return getCoosVersionCode(context);
    }

    /**
     * A code of 0 means neither reflection nor the ROM text produced a code, so >= VER_1 means
     * "known".
     */
    public static boolean isCoosVersionKnown(Context context) {
        ensureSysInfo(context);
        return coosVersionCode >= VER_1;
    }

    public static boolean isCoosVersionAtLeast6(Context context) {
        ensureSysInfo(context);
        return coosVersionCode >= VER_6;
    }

    public static boolean isCoosVersionAtLeast7(Context context) {
        ensureSysInfo(context);
        return coosVersionCode >= VER_7;
    }

    public static boolean isCoosVersionAtLeast9(Context context) {
        ensureSysInfo(context);
        return coosVersionCode >= VER_9;
    }

    public static boolean isCoosVersionAtLeast16(Context context) {
        ensureSysInfo(context);
        return coosVersionCode >= VER_16;
    }

    public static boolean isCoosVersionAtLeast22(Context context) {
        ensureSysInfo(context);
        return coosVersionCode >= VER_22;
    }

    public static String getOtaVersionName(Context context) {
        ensureSysInfo(context);
        return otaVersionName;
    }

    public static String getRomVersionText(Context context) {
        ensureSysInfo(context);
        return romVersionText;
    }

    @Keep
    public static boolean isOpRomVersion(Context context) {
        ensureSysInfo(context);
        return opRomVersion;
    }

    /**
     * Has no lock of its own: every caller already holds the class lock, so the app version is
     * logged once per process, by whichever ensure method runs first.
     */
    private static void logAppVersion(Context context) {
        if (!appInfoLogged) {
            appInfoLogged = true;
            AppLog2.info(TAG, "AppVer(name:%s, code:%s, full:%s)", AppUtils.getVersionName(context),
                    AppUtils.getClientVersionCode(context), AppUtils.getFullVersionName(context));
        }
    }

    /**
     * Calls a static version method on a build class by reflection, using the literal names above
     * API 29 and shared constants below that. Any reflection failure, or a result that is not an
     * Integer, leaves 0. Nothing is cached, so each caller repeats the reflection.
     */
    private static int getValbeRenVersion() {
        int sdkCode = 0;
        try {
            Class<?> cls;
            String clsName;
            String methodName;
            // Build.VERSION_CODES.Q is API 29, so this branch covers API 30 and later.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                clsName = "com.oplus.os.OplusBuild";
                methodName = "getOplusOSVERSION";
            } else {
                clsName = OplusSystemProps.OS_BUILD_CLASS;
                methodName = OplusSystemProps.OS_VERSION_METHOD;
            }
            cls = Class.forName(clsName);
            Method method = cls.getMethod(methodName);
            Object result = method.invoke(null);
            if (result instanceof Integer) {
                sdkCode = (Integer) result;
            }
        } catch (Throwable e) {
            AppLog2.warnWithThrowable(TAG, e, "getCoOSVersion");
        }
        return sdkCode;
    }

    /**
     * Returns 0 unless the reflected OS version is positive; otherwise it maps the upper-cased ROM
     * text by prefix, and text that matches no prefix also gives 0.
     */
    private static int inferCoosVersionCode(Context context, String coosVersionText) {
        int verCode = 0;
        int valbeRenVersion = getValbeRenVersion();
        if (valbeRenVersion <= 0) {
            return 0;
        }

        // Longer prefixes must be tested before their shorter forms because startsWith("V13.1")
        // also matches "V13.1.1": "V13.1.1" stops at 28, "V13.1.0" at 27 and "V13.0" at 26. Moving
        // a shorter prefix earlier would swallow the longer cases.
        if (coosVersionText.startsWith("V14")) {
            verCode = CoosVersionCodes.COOS_VERSION_30;
        } else if (coosVersionText.startsWith("V13.2")) {
            verCode = CoosVersionCodes.COOS_VERSION_29;
        } else if (coosVersionText.startsWith("V13.1.1")) {
            verCode = CoosVersionCodes.COOS_VERSION_28;
        } else if (coosVersionText.startsWith("V13.1")) {
            verCode = CoosVersionCodes.COOS_VERSION_27;
        } else if (coosVersionText.startsWith("V13")) {
            verCode = CoosVersionCodes.COOS_VERSION_26;
        } else if (coosVersionText.startsWith("V12.2")) {
            verCode = VER_25;
        } else if (coosVersionText.startsWith("V12.1")) { //v12.1
            verCode = VER_24;
        } else if (coosVersionText.startsWith("V12") || coosVersionText.startsWith("V12.0")) { // V12
            verCode = VER_23;
        } else if (coosVersionText.startsWith("V11.3")) {
            verCode = VER_22;
        } else if (coosVersionText.startsWith("V11.2")) { //v11.2
            verCode = VER_21;
        } else if (coosVersionText.startsWith("V11.1")) {
            verCode = VER_20;
        } else if (coosVersionText.startsWith("V11") || coosVersionText.startsWith("V11.0")) {
            verCode = VER_19; //V11
        } else if (coosVersionText.startsWith("V7.2")) { // V7.2
            verCode = VER_18;
        } else if (coosVersionText.startsWith("V7.1")) { // v7.1
            verCode = VER_17;
        } else if (coosVersionText.startsWith("V7")) { //V7
            verCode = VER_16;
        } else if (coosVersionText.startsWith("V6.7")) {
            verCode = VER_15;
        } else if (coosVersionText.startsWith("V6.0")) {
            verCode = VER_12;
        } else if (coosVersionText.startsWith("V5.2")) {
            verCode = VER_11;
        } else if (coosVersionText.startsWith("V5.1")) {
            verCode = VER_10;
        } else if (coosVersionText.startsWith("V5.0")) {
            verCode = VER_9;
        } else if (coosVersionText.startsWith("V3.2")) { //V3.2
            verCode = VER_8;
        } else if (coosVersionText.startsWith("V3.1")) { // V3.1
            verCode = VER_7;
        } else if (coosVersionText.startsWith("V3.0")) { // V3.0
            verCode = VER_6;
        } else if (coosVersionText.startsWith("V2.1")) { // V2.1
            verCode = VER_5;
        } else if (coosVersionText.startsWith("V2.0")) { // V2.0
            verCode = VER_4;
        } else if (coosVersionText.startsWith("V1.4")) { // V1.4
            verCode = VER_3;
        } else if (coosVersionText.startsWith("V1.2")) { // v1.2
            verCode = VER_2;
        } else if (coosVersionText.startsWith("V1.0")) { // v1.0
            verCode = VER_1;
        }
        return verCode;
    }

    /**
     * Without a positive reflected version, scans OPS_VERSION_NAMES downward from the
     * second-to-last index and returns i + 1 for the first name the text starts with, either bare
     * or after one of the two prefix constants. For example, "9.5.2" hits index 11 and returns 12.
     * No match returns 0.
     */
    private static int resolveVersionCode(Context context, String verText) {
        int verCode = 0;
        int valbeRenVersion = getValbeRenVersion();
        if (valbeRenVersion <= 0) {
            for (int i = OPS_VERSION_NAMES.length - 2; i >= 0; i--) {
                AppLog2.info(TAG, "OPS_VERSIONS[ %s ]: %s", i, OPS_VERSION_NAMES[i]);
                if (!TextUtils.isEmpty(verText) && !TextUtils.isEmpty(OPS_VERSION_NAMES[i])) {
                    if (verText.startsWith(OPS_VERSION_NAMES[i])) {
                        return i + 1;
                    }
                    if (verText.startsWith(OplusSystemProps.OPS_VERSION_PREFIX + OPS_VERSION_NAMES[i])) {
                        return i + 1;
                    }
                    if (verText.startsWith(OplusSystemProps.OPS_VERSION_PREFIX_ALT + OPS_VERSION_NAMES[i])) {
                        return i + 1;
                    }
                }
            }
            return verCode;
        }

        // With a positive reflected version every value lands in default, so the reflected number
        // itself becomes the code; for example, 30 stays 30.
        switch (valbeRenVersion) {
            case CoosVersionCodes.COOS_VERSION_30:
            default:
                verCode = valbeRenVersion;
        }
        return verCode;
    }

    /**
     * Returns the first property if it is non-empty; otherwise the second property is returned as
     * it is.
     */
    private static String getRomVersionProp() {
        String prop = SystemPropertiesReflect.get("ro.build.version.oplusrom");
        if (!TextUtils.isEmpty(prop)) {
            return prop;
        }
        return SystemPropertiesReflect.get(OplusSystemProps.ROM_VERSION_PROP);
    }

    private static String getOtaVersionProp(Context context) {
        return SystemPropertiesReflect.get("ro.build.ota.versionname");
    }

    /**
     * Chooses the property by the same reflected-version test as resolveVersionCode; the older
     * property is read with "unknown" passed as its default.
     */
    private static String readRomVersion(Context context) {
        if (getValbeRenVersion() <= 0) {
            return SystemPropertiesReflect.get("ro.rom.version", "unknown");
        } else {
            return getRomVersionProp();
        }
    }

    @Deprecated
    public static void appendLegacySysInfo(Context context, StringBuilder buffer) {
    }

    public static boolean isSecurityCollect(Context context) {
        ensureSysInfo(context);
        return securityCollect;
    }

    public static boolean isHidePrivate(Context context) {
        ensureFeatureFlags(context);
        return hidePrivate;
    }

    /**
     * Computes hidePrivate, harmonyNet and kernelDowngrade together; each source is kept in a
     * local variable so the log line shows which one turned a flag on.
     */
    private static void ensureFeatureFlags(Context context) {
        if (privateChecked) {
            return;
        }
        synchronized (SystemFeature.class) {
            if (!privateChecked) {
                logAppVersion(context);
                PackageManager pm = context.getPackageManager();
                hidePrivate = pm.hasSystemFeature(OplusSystemProps.HIDE_PRIVATE_FEATURE);
                boolean hidePrivateXml = hidePrivate;

                boolean hidePrivateProp = TRUE_VALUE.equalsIgnoreCase(SystemPropertiesReflect.get(PROP_TEST_HIDE_PRIVATE));
                hidePrivate = hidePrivate || hidePrivateProp;

                harmonyNet = pm.hasSystemFeature(OplusSystemProps.HARMONYNET_FEATURE);
                boolean harmonyNetXml = harmonyNet;
                boolean browserHarmonynetXml = pm.hasSystemFeature(OplusSystemProps.BROWSER_HARMONYNET_FEATURE);
                harmonyNet = harmonyNet || browserHarmonynetXml;

                boolean harmonyNetProp = TRUE_VALUE.equalsIgnoreCase(SystemPropertiesReflect.get(PROP_TEST_HARMONYNET));
                harmonyNet = harmonyNet || harmonyNetProp;

                // The last harmonyNet source is hasFeatureOnR, which returns false whenever its
                // reflective lookup cannot be made.
                boolean browserHarmonynetXml1 = hasFeatureOnR(PROP_OPLUS_HARMONYNET);
                harmonyNet = harmonyNet || browserHarmonynetXml1;

                // Only the test property feeds kernelDowngrade, and it is compared with equals,
                // not equalsIgnoreCase, so "TRUE" leaves it false.
                kernelDowngrade = TRUE_VALUE.equals(SystemPropertiesReflect.get(PROP_TEST_KERNEL_DOWNGRADE));
                boolean kernelDowngradeProp = kernelDowngrade;
                // Set after all three fields so the volatile write publishes them; the log line
                // follows and runs only once.
                privateChecked = true;
                AppLog2.info(TAG, "browser:{hide.private:" + hidePrivateXml
                        + ", browser.hide.private:" + hidePrivateProp
                        + ",\n harmonynet:" + harmonyNetXml + ", browser.harmonynet:" + browserHarmonynetXml
                        + ", browser.test.harmonynet:" + harmonyNetProp
                        + ", oplus.software.browser.harmonynet: " + browserHarmonynetXml1
                        + ", browser.kernel.downgrade:" + kernelDowngradeProp + "}");
            }
        }
    }

    private static void ensureSysInfo(Context context) {
        if (sysInfoChecked) {
            return;
        }
        synchronized (SystemFeature.class) {
            if (!sysInfoChecked) {
                logAppVersion(context);
                PackageManager pm = context.getPackageManager();
                StringBuilder sb = new StringBuilder();
                sb.append("sysInfo:{");
                opRomVersion = isHarmonyDevice(pm);
                sb.append(String.format("%s:", OplusSystemProps.OP_ROM_LABEL)).append(opRomVersion);
                mtkChip = hasMtkFeature(pm);
                sb.append(", Mtk:").append(mtkChip);
                qualcommChip = hasQualcommFeature(pm);
                sb.append(", Qualcomm:").append(qualcommChip);
                // romVersionText must be read before resolveVersionCode, which matches against it.
                romVersionText = readRomVersion(context);
                otaVersionName = getOtaVersionProp(context);
                sb.append(String.format(", %s.verText:", OplusSystemProps.OS_NAME)).append(romVersionText);
                int verCode = resolveVersionCode(context, romVersionText);
                coosVersionCode = verCode;
                sb.append(String.format(", %s.verCode:", OplusSystemProps.OS_NAME)).append(coosVersionCode);

                AppLog2.debug(TAG, "coosVersion:%s, coosVersionText:%s, coosVersionName:%s", coosVersionCode, romVersionText, otaVersionName);

                // Prefix inference is tried only when resolution gave 0 and there is ROM text;
                // upper-casing lets "v12.1" match the "V12.1" prefix.
                if (coosVersionCode == 0) {
                    if (!TextUtils.isEmpty(romVersionText)) {
                        int verCodeFixed = inferCoosVersionCode(context, romVersionText.toUpperCase());
                        coosVersionCode = verCodeFixed;
                        sb.append(String.format(", %s.fixVerCode:", OplusSystemProps.OS_NAME)).append(verCodeFixed);
                    }
                }
                securityCollect = pm.hasSystemFeature(OplusSystemProps.SECURITY_COLLECT_FEATURE);
                sb.append(", security.collect:").append(securityCollect);

                sb.append("}");
                // Set last, after every sysInfo field, for the same publishing reason as the other
                // flags.
                sysInfoChecked = true;
                AppLog2.info(TAG, sb.toString());
            }
        }
    }

    public static boolean isKernelDowngrade(Context context) {
        ensureFeatureFlags(context);
        return kernelDowngrade;
    }

    /**
     * Unlike checkCuFeatures and checkCtFeatures, the first source here is OR-ed into cmccOperator
     * instead of assigned, so a true value already in the field is kept. Bookmark and home are
     * assigned from their feature and then OR-ed with their test property. Passing a null sb skips
     * the log text.
     */
    private static void checkCmccFeatures(PackageManager pm, StringBuilder sb) {
        boolean cmccOptr = pm.hasSystemFeature(OplusSystemProps.CMCC_OPTR_FEATURE);
        cmccOperator = cmccOperator || cmccOptr;
        if (sb != null) {
            sb.append(OplusSystemProps.CMCC_OPTR_FEATURE).append(":").append(cmccOptr);
        }

        boolean browserCmcc = pm.hasSystemFeature(OplusSystemProps.BROWSER_CMCC_FEATURE);
        cmccOperator = cmccOperator || browserCmcc;
        if (sb != null) {
            sb.append(", browser.cmcc:").append(browserCmcc);
        }

        boolean propCmcc = TRUE_VALUE.equalsIgnoreCase(SystemPropertiesReflect.get(PROP_TEST_CMCC));
        cmccOperator = cmccOperator || propCmcc;
        if (sb != null) {
            sb.append(", browser.test.cmcc:").append(propCmcc);
        }

        boolean browserCmccBookmark = pm.hasSystemFeature(OplusSystemProps.CMCC_BOOKMARK_FEATURE);
        cmccBookmark = browserCmccBookmark;
        if (sb != null) {
            sb.append(", browser.cmcc.bookmark:").append(browserCmccBookmark);
        }

        boolean propCmccBookmark = TRUE_VALUE.equalsIgnoreCase(SystemPropertiesReflect.get(PROP_TEST_CMCC_BOOKMARK));
        cmccBookmark = cmccBookmark || propCmccBookmark;
        if (sb != null) {
            sb.append(", browser.test.cmcc.bookmark:").append(propCmccBookmark);
        }

        boolean browserCmccHome = pm.hasSystemFeature(OplusSystemProps.CMCC_HOME_FEATURE);
        cmccHome = browserCmccHome;
        if (sb != null) {
            sb.append(", browser.cmcc.home:").append(browserCmccHome);
        }

        boolean propCmccHome = TRUE_VALUE.equalsIgnoreCase(SystemPropertiesReflect.get(PROP_TEST_CMCC_HOME));
        cmccHome = cmccHome || propCmccHome;
        if (sb != null) {
            sb.append(", browser.test.cmcc.home:").append(propCmccHome).append("\n");
        }
    }

    private static void checkCuFeatures(PackageManager pm, StringBuilder sb) {
        boolean cuOptr = pm.hasSystemFeature(OplusSystemProps.CU_OPTR_FEATURE);
        cuOperator = cuOptr;
        if (sb != null) {
            sb.append("cu.optr:").append(cuOptr);
        }

        boolean browserCu = pm.hasSystemFeature(OplusSystemProps.BROWSER_CU_FEATURE);
        cuOperator = cuOperator || browserCu;
        if (sb != null) {
            sb.append(", browser.cu:").append(browserCu);
        }

        boolean propCu = TRUE_VALUE.equalsIgnoreCase(SystemPropertiesReflect.get(PROP_TEST_CU));
        cuOperator = cuOperator || propCu;
        if (sb != null) {
            sb.append(", browser.test.cu:").append(propCu).append("\n");
        }
    }

    private static void checkCtFeatures(PackageManager pm, StringBuilder sb) {
        boolean ctOptr = pm.hasSystemFeature(OplusSystemProps.CT_OPTR_FEATURE);
        ctOperator = ctOptr;
        if (sb != null) {
            sb.append("ct.optr:").append(ctOptr);
        }

        boolean browserCt = pm.hasSystemFeature(OplusSystemProps.BROWSER_CT_FEATURE);
        ctOperator = ctOperator || browserCt;
        if (sb != null) {
            sb.append(", browser.ct:").append(browserCt);
        }

        boolean propCt = TRUE_VALUE.equalsIgnoreCase(SystemPropertiesReflect.get(PROP_TEST_CT));
        ctOperator = ctOperator || propCt;
        if (sb != null) {
            sb.append(", browser.test.ct:").append(propCt).append("\n");
        }
    }

    /**
     * Runs the three operator checks in one pass under the lock; they write separate fields, so
     * their order only affects the log text.
     */
    private static void ensureOperatorInfo(Context context) {
        if (operatorChecked) {
            return;
        }
        synchronized (SystemFeature.class) {
            if (!operatorChecked) {
                logAppVersion(context);
                PackageManager pm = context.getPackageManager();
                StringBuilder sb = new StringBuilder();
                sb.append("operator:{");
                checkCmccFeatures(pm, sb);
                checkCuFeatures(pm, sb);
                checkCtFeatures(pm, sb);
                sb.append("}");
                operatorChecked = true;
                AppLog2.info(TAG, sb.toString());
            }
        }
    }

    /**
     * Like the other groups, this flag is volatile.
     */
    private static void ensurePictorialInfo(Context context) {
        if (pictorialChecked) {
            return;
        }
        synchronized (SystemFeature.class) {
            if (!pictorialChecked) {
                logAppVersion(context);
                PackageManager pm = context.getPackageManager();
                // Only the system feature decides this flag; unlike the other groups, no test
                // property is consulted.
                pictorialDisabled = pm.hasSystemFeature(OplusSystemProps.DISABLE_PICTORIAL_FEATURE);
                boolean opPictorial = pictorialDisabled;
                pictorialChecked = true;
                AppLog2.info(TAG, "pictorial:{disable.pictorial:" + opPictorial + "}");
            }
        }
    }

    public static boolean isCmccOperator(Context context) {
        ensureOperatorInfo(context);
        return cmccOperator;
    }

    /**
     * Does nothing unless the app is debuggable. ensureOperatorInfo runs before the overwrite so
     * that a later lazy check cannot replace the forced home and bookmark values; the operator
     * flags themselves keep the values that were read.
     */
    public static void requireCmccTest(Context context, boolean cmcc, boolean bookmark) {
        if (!AppUtils.isAppDebuggable(context)) {
            return;
        }
        ensureOperatorInfo(context);
        AppLog2.info(TAG, "requireCmccTest cmccHome:%b, cmccBookmark:%b", cmcc, bookmark);
        cmccHome = cmcc;
        cmccBookmark = bookmark;
    }

    /**
     * A null operator is treated as NONE; every case leaves at most one of the three operator
     * flags true, and the bookmark and home flags are not changed.
     */
    public static void requireOperatorTest(Context context, Operator operator) {
        if (!AppUtils.isAppDebuggable(context)) {
            return;
        }
        if (operator == null) {
            operator = Operator.NONE;
        }
        ensureOperatorInfo(context);
        AppLog2.info(TAG, "requireOperatorTest operator:%s", operator);
        switch (operator) {
            case CT:
                cmccOperator = false;
                cuOperator = false;
                ctOperator = true;
                break;
            case CU:
                cmccOperator = false;
                cuOperator = true;
                ctOperator = false;
                break;
            case CMCC:
                cmccOperator = true;
                cuOperator = false;
                ctOperator = false;
                break;
            case NONE:
            default:
                cmccOperator = false;
                cuOperator = false;
                ctOperator = false;
                break;
        }
    }

    public static boolean isCuOperator(Context context) {
        ensureOperatorInfo(context);
        return cuOperator;
    }

    public static boolean isCtOperator(Context context) {
        ensureOperatorInfo(context);
        return ctOperator;
    }

    public static boolean isCmccBookmark(Context context) {
        ensureOperatorInfo(context);
        return cmccBookmark;
    }

    public static boolean isCmccHome(Context context) {
        ensureOperatorInfo(context);
        return cmccHome;
    }

    /**
     * Looks up a feature-config manager singleton and its hasFeature(String) method by reflection.
     * A missing class or method, a failing call, or a null Boolean (whose unboxing throws inside
     * the try) all end in the catch, so the method returns false.
     */
    public static boolean hasFeatureOnR(String featureName) {
        try {
            Class<?> customizeFeatureClass = Class.forName("com.oplus.content.OplusFeatureConfigManager");
            Method getInstanceClass = customizeFeatureClass.getDeclaredMethod("getInstance");
            Object instance = getInstanceClass.invoke(null);
            Method hasFeatureMethod = customizeFeatureClass.getDeclaredMethod("hasFeature", String.class);
            Boolean invoke = (Boolean) hasFeatureMethod.invoke(instance, featureName);
            return invoke;
        } catch (Throwable e) {
            AppLog2.warnWithThrowable(TAG, e, "hasFeatureOnR");
        }
        return false;
    }
}
