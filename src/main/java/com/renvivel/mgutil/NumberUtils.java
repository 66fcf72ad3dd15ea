package com.renvivel.mgutil;

/**
 * Number parsing that falls back to a default instead of throwing.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
