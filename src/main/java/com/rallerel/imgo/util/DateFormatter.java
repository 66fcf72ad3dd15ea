package com.rallerel.imgo.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time strings of the SDK: log/report times, play keys and request ids.
 * SimpleDateFormat is not thread-safe, so each call makes its own formatter.
 */
public class DateFormatter {

    /** yyyy-MM-dd HH:mm:ss, for logs and report times. */
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** The current time in the given pattern. */
    public static String formatNow(SimpleDateFormat formatter) {
        return formatter.format(new Date());
    }

    /** Today's date in the given pattern. */
    public static String formatDate(SimpleDateFormat formatter) {
        return formatter.format(new Date());
    }

    /** yyyyMMddHHmmss, for play keys. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(millis));
    }

    /** yyyyMMddHHmmss, for play keys. */
    public static String formatTimestamp(long millis) {
        return formatTime(millis);
    }

    /** yyyyMMddHHmmssSSS, for request ids. */
    public static String formatId(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date(millis));
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
