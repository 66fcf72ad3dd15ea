package com.heytap.unified.comment.interaction.util;

import android.content.Context;
import android.graphics.Color;

import com.garberex.appcompat.darkmode.COUIDarkModeUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class ColorUtil {
    public static final int HEX_RADIX = 16;

    /**
     * Returns an uppercase RRGGBB hex string with no alpha, each channel lowered by 30, or by 90
     * in dark mode, and clamped at 0.
     */
    public static String darkenColor(int color, final AtomicBoolean isDarkMode) {
        StringBuilder builder = new StringBuilder();
        int temp = 30;
        if (isDarkMode.get()) {
            temp = 90;
        }
        // Example: red 0x50 (80) in light mode gives 80 - 30 = 50, written as "32".
        String strred = Integer.toHexString(
                Color.red(color) - temp > 0 ? Color.red(color) - temp : 0
        );
        // Single-digit hex is zero-padded so each channel always takes two characters.
        builder.append(strred.length() == 1 ? "0" + strred : strred);
        String strGreen = Integer.toHexString(
                Color.green(color) > temp ? Color.green(color) - temp : 0
        );
        builder.append(strGreen.length() == 1 ? "0" + strGreen : strGreen);
        String strBlue = Integer.toHexString(
                Color.blue(color) > temp ? Color.blue(color) - temp : 0
        );
        builder.append(strBlue.length() == 1 ? "0" + strBlue : strBlue);
        return builder.toString().toUpperCase();
    }

    /**
     * Checks if the current application is in dark mode
     * using the specified context.
     *
     * @param context The context used to access the configuration
     * and resources of the application.
     * @return {@code true} if night mode is enabled, otherwise {@code false}.
     */
    public static boolean isDarkMode(final Context context) {
        if (context == null) {
            return false;
        }
        return COUIDarkModeUtil.isNightMode(context);
    }
}
