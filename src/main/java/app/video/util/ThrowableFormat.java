/*
 * Describes an exception by its deepest cause, as the simple class name followed by " msg:" and
 * the message; null input gives "".
 */
package app.video.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class ThrowableFormat {

    @NonNull
    public static String describeRootCause(@Nullable Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        // The walk follows getCause until the next link is null, so an IOException caused by a
        // SocketException is described as the SocketException.
        Throwable rootCause = throwable.getCause();
        while (rootCause != null) {
            Throwable temp = rootCause.getCause();
            if (temp == null) {
                break;
            }
            rootCause = temp;
        }
        if (rootCause == null) {
            // With no cause at all, the throwable itself is described; a null message prints as
            // "null".
            rootCause = throwable;
        }

        return String.format(Locale.US, "%s msg:%s", rootCause.getClass().getSimpleName(), rootCause.getMessage());
    }
}
