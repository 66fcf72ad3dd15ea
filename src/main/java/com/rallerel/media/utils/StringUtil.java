package com.rallerel.media.utils;

import java.util.Arrays;

/**
 * String helpers of the media SDK.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** The array's items as "[a, b]", or "null" for no array. */
    public static String formatArrayString(String[] items) {
        return Arrays.toString(items);
    }
}
