/*
 * True when the string is neither null nor empty; a string of only spaces counts as not empty.
 */
package com.renvivel.util;

public class StringUtils2 {

    public static boolean isNotEmpty(String string) {
        return string != null && !string.isEmpty();
    }
}
