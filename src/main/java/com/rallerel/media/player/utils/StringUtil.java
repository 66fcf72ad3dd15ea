package com.rallerel.media.player.utils;

/**
 * String helpers of the media player.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The string without leading and trailing white space; null stays null. */
    public static String trim(String s) {
        return s == null ? null : s.trim();
    }
}
