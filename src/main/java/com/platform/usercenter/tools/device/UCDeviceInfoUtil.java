package com.platform.usercenter.tools.device;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Device facts that the account pages send along: region, language, screen class. */
public final class UCDeviceInfoUtil {

    private UCDeviceInfoUtil() {
    }

    /** The device region (upper-case ISO 3166 country of the default locale). */
    public static String getCurRegion() {
        String country = Locale.getDefault().getCountry();
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    /** The system language, ISO 639-1 (for example "zh"). */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The system language tag (for example "zh-Hans-CN"). */
    public static String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }

    /** 0 for a device that does not fold; 1 for a foldable opened to its large screen. */
    public static int getFoldMode(Context context) {
        return isLargeScreenDevice(context) ? 1 : 0;
    }

    /** Whether the smallest screen width is that of a tablet or unfolded device (600dp or more). */
    public static boolean isLargeScreenDevice(Context context) {
        if (context == null) {
            return false;
        }
        Configuration config = context.getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }
}
