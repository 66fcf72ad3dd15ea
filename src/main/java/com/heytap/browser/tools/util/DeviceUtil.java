/*
 * Reports device facts: brand, form factor and region, taken from Build, system properties read by
 * reflection, and package-manager or vendor system features. Brand and region are computed once
 * under a class lock into volatile fields, and region depends on the resolved brand. A test brand
 * set only in debuggable apps overrides Build.BRAND for every brand check, but a value already
 * cached is kept.
 */
package com.heytap.browser.tools.util;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.browser.tools.SystemFeature;

import brand.BrandUtils;
import app.log5.AppLog2;

public class DeviceUtil {
    private static final String TAG = "DeviceUtil";
    /**
     * Brand override for automation; set through testBrand and honored only in debuggable builds.
     */
    private static String sTestBrand;

    /**
     * Caches the sub-brand property together with a flag saying whether it was read.
     */
    public static class SubBrandInfo {
        private String subBrand = "";
        private boolean hadGetSubBrand = false;

        private SubBrandInfo() {
        }
    }

    private static SubBrandInfo sSubBrandInfo = new SubBrandInfo();
    /**
     * Resolved brand, written once; later changes to sTestBrand do not affect it.
     */
    private static volatile String BRAND = null;
    private static volatile String sRegion = null;

    private DeviceUtil() {

    }

    public static String getPhoneName(){
        return Build.MODEL;
    }

    /**
     * 获取当前的brand，适应自动化
     * @return current brand
     */
    private static String getBuildBrand() {
        // An empty override falls through to the real Build.BRAND.
        return !TextUtils.isEmpty(sTestBrand) ? sTestBrand : Build.BRAND;
    }

    public static boolean isOpBrand(Context context) {
        return BrandUtils.OP_BRAND.equalsIgnoreCase(getPhoneBrand(context));
    }

    /**
     * Checks run in priority order: the OPS brand first, then RM, then the plain build brand.
     */
    public static String getPhoneBrand(Context context) {
        if (TextUtils.isEmpty(BRAND)) {
            synchronized(DeviceUtil.class) {
                if (TextUtils.isEmpty(BRAND)) {
                    if (isOpsBrand(context)) {
                        BRAND = BrandUtils.OPS_BRAND;
                    } else if (isRmBrand()) {
                        BRAND = BrandUtils.RM_BRAND;
                    } else {
                        // When the build brand matches OP_BRAND ignoring case, the constant is
                        // stored, so callers always see its exact spelling.
                        String brand = BrandUtils.OP_BRAND;
                        // 会出现这种情况，因为Build.BRAND是从system属性的值获取的，不会变动。
                        // 如果Build.BRAND就是该品牌，直接使用
                        if (brand.equalsIgnoreCase(getBuildBrand())) {
                            BRAND = brand;
                        } else {
                            BRAND = getBuildBrand();
                        }
                    }
                }
            }
        }
        return BRAND;
    }


    /**
     * Needs API R or higher plus either the large-screen package feature or the fold hardware
     * feature.
     */
    private static boolean isFoldDevice(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && (context.getPackageManager().hasSystemFeature("oplus.feature.largescreen") || SystemFeature.hasOplusFeature("oplus.hardware.type.fold"))) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isTabletDevice() {
        // Substring match on the characteristics property, for example "tablet,nosdcard" gives
        // true; an empty property gives false.
        String feature = SystemPropertiesReflect.get("ro.build.characteristics");
        if (!TextUtils.isEmpty(feature)) {
            return feature.contains("tablet");
        }
        return false;
    }

    private static boolean isTvDevice(Context context) {
        // Returns false when the UI mode service is missing.
        UiModeManager service = (UiModeManager) context.getSystemService("uimode");
        return service != null && service.getCurrentModeType() == 4;
    }

    private static final int NORMAL_PHONE = 0;
    private static final int FOLD_PHONE = 1;
    private static final int REEL_PHONE = 2;
    private static final int TABLET_DEVICE = 3;
    private static final int TV_DEVICE = 4;
    private static final int SMALL_FOLD_PHONE = 5;

    private static volatile int deviceType = -1;

    /**
     * Checks run in order and the first match wins, so a device passing several checks gets the
     * earliest type.
     */
    public static int getDeviceType(Context context){
        if (deviceType >= 0) {
            return deviceType;
        }

        if (isSmallFoldDevice()) {
            return SMALL_FOLD_PHONE;
        } else if (isFoldDevice(context)) {
            return FOLD_PHONE;
        } else if (isTabletDevice()) {
            return TABLET_DEVICE;
        } else if (isTvDevice(context)) {
            return TV_DEVICE;
        } else {
            return NORMAL_PHONE;
        }
    }

    private static boolean isSmallFoldDevice() {
        return SystemFeature.hasOplusFeature("oplus.software.fold_remap_display_disabled");
    }

    /**
     * 获取当前是否是ops品牌
     */
    public static boolean isOpsBrand(Context context) {
        String opsBrand = BrandUtils.OPS_BRAND;
        // Falls back to the package-manager feature when no brand string matches; an exception
        // there counts as false.
        boolean result = opsBrand.equalsIgnoreCase(sTestBrand) || opsBrand.equalsIgnoreCase(getBuildBrand());

        if (!result) {
            try {
                boolean hasFeature = context.getPackageManager().hasSystemFeature(BrandUtils.OPS_SYSTEM_FEATURE);
                result = hasFeature;
            } catch (Throwable t) {
                t.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    /**
     * On an exception the flag stays false, so the property is read again on the next call.
     */
    private static String getSubBrand() {
        try {
            sSubBrandInfo.subBrand = SystemPropertiesReflect.get(BrandUtils.SUB_BRAND_PROPERTY);
            sSubBrandInfo.hadGetSubBrand = true;
        } catch (Exception e) {
            e.printStackTrace();
            sSubBrandInfo.subBrand = "";
            sSubBrandInfo.hadGetSubBrand = false;
        }
        return sSubBrandInfo.subBrand;
    }

    public static boolean isRmBrand(){

        String rmBrand = BrandUtils.RM_BRAND;

        if (rmBrand.equalsIgnoreCase(sTestBrand)) {
            return true;
        }

        // The property is read only once after a successful read.
        String subbrand = sSubBrandInfo.hadGetSubBrand ? sSubBrandInfo.subBrand : getSubBrand();

        boolean result = rmBrand.equalsIgnoreCase(subbrand) || rmBrand.equalsIgnoreCase(getBuildBrand());

        return result;
    }

    public static String getRegion(final Context context) {
        // A null result, from a null context, is not kept, so the region is computed again on the
        // next call.
        if (sRegion == null) {
            synchronized (DeviceUtil.class) {
                if (sRegion == null) {
                    sRegion = reloadRegionValue(context);
                }
            }
        }
        // An empty cached region is reported as "unknown" but never recomputed.
        if (sRegion == null || sRegion.length() == 0) {
            return "unknown";
        }

        return sRegion;
    }

    /**
     * Uses the OPS region property for that brand, then the region-mark property if supported,
     * then the general region property.
     */
    public static String reloadRegionValue(Context context) {
        if (context == null) {
            AppLog2.info(TAG, "reloadRegionValue context is null");
            return null;
        }
        String region = "";
        String phoneBrand = getPhoneBrand(context);
        if (!TextUtils.isEmpty(phoneBrand) && BrandUtils.OPS_BRAND.equalsIgnoreCase(phoneBrand.trim())) {
            region = SystemPropertiesReflect.get(BrandUtils.OPS_REGION_PROPERTY);
        }
        if (TextUtils.isEmpty(region)) {
            if (SystemFeature.supportsRegionMark(context)) {
                region = SystemPropertiesReflect.get(BrandUtils.REGION_MARK_PROPERTY);
            }
            // A mark value of "US" is treated like a missing one and replaced by the general
            // property.
            if (TextUtils.isEmpty(region) || TextUtils.equals(region, "US")) {
                region = SystemPropertiesReflect.get(BrandUtils.REGION_PROPERTY);
                // "oc" is kept only when the matching system feature exists; otherwise the region
                // becomes "cn".
                if ("oc".equalsIgnoreCase(region) && !context.getPackageManager().hasSystemFeature(BrandUtils.OC_REGION_FEATURE)) {
                    region = "cn";
                }
            }
        }
        return region;
    }

    /**
     * Calls from non-debuggable apps are ignored.
     */
    public static void testBrand(Context context, String brand) {
        if (AppUtils.isAppDebuggable(context)) {
            sTestBrand = brand;
        }
    }

}
