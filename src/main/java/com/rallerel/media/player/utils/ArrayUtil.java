package com.rallerel.media.player.utils;

/**
 * Array lookups of the player utilities.
 */
public class ArrayUtil {

    /** Whether the array holds the value, compared without case; false for a null array or value. */
    public static boolean inArrayIgnoreCase(String[] array, String value) {
        if (array == null || value == null) {
            return false;
        }
        for (String item : array) {
            if (value.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }
}
