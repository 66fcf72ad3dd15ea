package com.cyvenor.data.aphone.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps of the big-data reports: event and report times as yyyyMMddHHmmss, a stored
 * event's creation time as yyyy-MM-dd HH:mm:ss.
 */
public class TimeUtils2 {

    private TimeUtils2() {
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatTime(long time) {
        return format("yyyyMMddHHmmss", time);
    }

    public static String formatReportTime(long time) {
        return format("yyyyMMddHHmmss", time);
    }

    public static String formatCreateTime(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }
}
