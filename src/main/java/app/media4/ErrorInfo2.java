package app.media4;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ErrorInfo2 {
    public static Map<String, String> buildErrorExtras(int errorWhat, String errorExtra, Exception e) {
        Map<String, String> extras = new HashMap<String, String>();
        String errorExtra2 = !(null == e || null == e.getCause()) ? describeRootCause(e) : "";
        if (!TextUtils.isEmpty(errorExtra2)) {
            errorExtra = errorExtra2;
        }

        extras.put("errorWhat", String.valueOf(errorWhat));
        extras.put("errorExtra", errorExtra);
        return extras;
    }

    public static String describeRootCause(Throwable throwable) {
        if (null == throwable) {
            return "";
        }

        Throwable rootCause = throwable.getCause();

        while (rootCause != null) {
            if (rootCause.getCause() == null) {
                break;
            }
            rootCause = rootCause.getCause();
        }

        Throwable throwable2 = (rootCause == null ? throwable : rootCause);
        return String.format(Locale.US, "%s msg:%s", throwable2.getClass().getSimpleName(), throwable2.getMessage());
    }
}
