/*
 * logError writes the message at error level on Logcat under the caller's tag, prefixed with a
 * fixed run of symbol characters. formatSkullMessage assembles a string with a different symbol
 * prefix.
 */
package app.log;

import android.util.Log;

public class ErrorLog {

    public static void logError(final String tag, final String message) {
        Log.e(tag, "\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716\u2716: " + message);
    }

    // Builds the message but never outputs it.
    public static void formatSkullMessage(final String tag, final String message) {
        final StringBuilder sb = new StringBuilder();
        sb.append("\u2620\u2620\u2620\u2620\u2620\u2620\u2620\u2620\u2620\u2620\u2620\u2620\u2620\u2620\u2620: ");
        sb.append(message);
    }

}
