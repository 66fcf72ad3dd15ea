/*
 * Formats an epoch-millisecond time with a caller-supplied SimpleDateFormat pattern in the default
 * locale; an invalid pattern is logged and yields an empty string.
 */
package com.oplus.dcc.internal.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdStatReporter {

    public static String formatDate(long time, String pattern) {
        // Stays empty when formatting throws.
        String timeStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            Date date = new Date(time);
            timeStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError("DateUtils formatDate Exception: time = " + time);
        }
        return timeStr;
    }
}
