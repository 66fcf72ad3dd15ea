package com.cyvenor.data.aphone.core.util;

/**
 * String helpers of the big-data reports.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** True for null, "" or only white space. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** The value, or "" for null, so that a report never carries the text "null". */
    public static String safeValue(String s) {
        return s == null ? "" : s;
    }
}
