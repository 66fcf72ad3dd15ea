/*
 * Converts strings to int or float without throwing. Null, empty or unparsable input returns the
 * given default, or 0 in the one-argument forms.
 */
package com.teltenix.model;

import android.text.TextUtils;

public final class NumberParser {
    public static int parseInt(String value) {
        return parseIntOrDefault(value, 0);
    }

    /**
     * Integer.parseInt does not trim whitespace, so " 5" with default 7 returns 7, and "12a" also
     * returns the default.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        int result = 0;
        try {
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return result;
    }
    public static float parseFloatOrDefault(String value, float defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        float result = 0;
        try {
            // Float.parseFloat trims surrounding whitespace, so " 4 " parses to 4.0 where the int
            // version would fall back to its default.
            result = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return result;
    }
    public static float parseFloat(String value) {
        return parseFloatOrDefault(value, 0);
    }
}
