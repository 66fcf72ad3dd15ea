package com.ixtavio.ca.core.innerapi.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * Lenient conversions of protobuf and map values: null or unparsable input gives the default.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** The value's text, or "" for null. */
    public static String optString(Object value) {
        return value != null ? value.toString() : "";
    }

    public static int optInt(Object value) {
        return optInt(value, 0);
    }

    public static int optInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(((String) value).trim());
                } catch (NumberFormatException ignored) {
                    // falls through to the default
                }
            }
        }
        return defaultValue;
    }

    public static long optLong(Object value) {
        return optLong(value, 0L);
    }

    public static long optLong(Object value, long defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(((String) value).trim());
                } catch (NumberFormatException ignored) {
                    // falls through to the default
                }
            }
        }
        return defaultValue;
    }

    public static double optDouble(Object value, double defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException ignored) {
                // falls through to the default
            }
        }
        return defaultValue;
    }

    /** true/false from a Boolean, or from the text "true"/"false" or "1"/"0". */
    public static boolean optBoolean(Object value, boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
                return false;
            }
        }
        return defaultValue;
    }

    /** The values joined with commas, e.g. "1,2,3"; "" for null or empty. */
    public static String arrayToString(int[] values) {
        if (values == null || values.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }

    /** The elements joined with commas, e.g. "6,15,14"; "" for null or empty. */
    public static String listToString(List<?> values) {
        if (values == null || values.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values.get(i));
        }
        return sb.toString();
    }
}
