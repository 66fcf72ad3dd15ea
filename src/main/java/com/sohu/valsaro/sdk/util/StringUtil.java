package com.sohu.valsaro.sdk.util;

/** Number parsing for the values of the server's JSON, which come as text. */
public class StringUtil {

    /** The text as an int, 0 when it is empty or not a number. */
    public static int stringToInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The text as a long, 0 when it is empty or not a number. */
    public static long stringToLong(String str) {
        if (str == null) {
            return 0L;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
