/*
 * Precondition checks that throw IllegalArgumentException with the caller's message when a string
 * is null or empty, an object is null or a condition is false. fail throws unconditionally.
 */
package app.device;

import android.text.TextUtils;

public class Validate {

    public static void checkNotEmpty(String input, String message) {
        if (TextUtils.isEmpty(input)) {
            throwError(message);
        }
    }

    public static void checkNotNull(Object input,String message) {
        if (input == null) {
            throwError(message);
        }
    }

    public static void fail(String message) {
        throwError(message);
    }

    public static void checkArgument(boolean input, String message) {
        if (!input) {
            throwError(message);
        }
    }

    private static void throwError(String message) {
        throw new IllegalArgumentException(message);
    }
}
