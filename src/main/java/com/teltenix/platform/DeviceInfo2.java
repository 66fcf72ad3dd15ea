package com.teltenix.platform;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size of the device for the ad views, and whether the SDK runs on a TV (set by the
 * pre-roll ad before its request is built).
 */
public class DeviceInfo2 {

    private static volatile boolean isTv;

    /** 1 when the ads are served overseas (MGTVAdFactory.setIsOverSea). */
    private static volatile int overSea;

    /** The area code that MGTVAdFactory.setAreaCode sets. */
    private static volatile int areaCode;

    public static void setWidthValue(int overSea) {
        DeviceInfo2.overSea = overSea;
    }

    public static void setHeightValue(int areaCode) {
        DeviceInfo2.areaCode = areaCode;
    }

    /** The SDK's application context (set by MGTVAdFactory.init), or null before it. */
    public static Context getContext() {
        return com.teltenix.ads.api.AdGlobalContext.getAppContext();
    }

    public static void setFlag(boolean tv) {
        isTv = tv;
    }

    public static boolean isTv() {
        return isTv;
    }

    private static DisplayMetrics metrics(Context context) {
        if (context != null) {
            return context.getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The longer side of the screen in pixels, whatever the orientation. */
    public static int getLongSide() {
        DisplayMetrics dm = metrics(null);
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    /** The shorter side of the screen in pixels, whatever the orientation. */
    public static int getShortSide() {
        DisplayMetrics dm = metrics(null);
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /** The shorter side, as the height of a landscape ad. */
    public static int getShortSideAlt() {
        return getShortSide();
    }
}
