/*
 * Supplies SimpleDateFormat instances and date helpers. Formats are cached only for main-thread
 * callers; other threads get a new instance on every call.
 */
package com.heytap.yoli.component.utils;

import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DateFormatUtils {
    private static HashMap<String, SimpleDateFormat> formatCache = new HashMap<>();

    /**
     * Caching only on the main thread keeps the unsynchronized HashMap and the non-thread-safe
     * SimpleDateFormat instances on one thread. Background callers never share an instance.
     */
    public static SimpleDateFormat getDateFormat(String format) {
        SimpleDateFormat result;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (formatCache.containsKey(format)) {
                result = formatCache.get(format);
            } else {
                result = new SimpleDateFormat(format);
                formatCache.put(format, result);
            }
        } else {
            result = new SimpleDateFormat(format);
        }
        return result;
    }

    /**
     * 获取今天23:59:59结束时的时间戳
     */
    public static long getTodayEndMillis() {
        // Uses the default time zone and locale. The result is the last millisecond of the current
        // local day, 23:59:59.999.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * str转化成date
     */
    public static Date parseDate(String str, String pattern) {
        SimpleDateFormat format = getDateFormat(pattern);
        Date date = null;
        try {
            // On the main thread this changes the cached instance, so later users of the same
            // pattern also get strict parsing.
            format.setLenient(false);
            date = format.parse(str);
        } catch (Exception ex) {
        }
        // Returns null when str cannot be parsed strictly against pattern, or when parsing throws
        // for any other reason.
        return date;
    }
}
