/*
 * Millisecond time constants and a day-start helper.
 */
package com.sohu.valsaro.sdk.util;

public class DateUtil {

    public static final long TIME_ONEDAY = 1000 * 60 * 60 * 24;
    public static final long SWITCH_INTERVAL = 1000 * 60 * 60 * 2;

    /**
     * 返回当天零点（UTC+8）的毫秒时间戳
     */
    public static long getCurrentDay() {
        long current = System.currentTimeMillis() + 8 * 60 * 60 * 1000;
        // Shifting by 8 hours before truncating to a whole day puts the cut at UTC+8 midnight;
        // subtracting the shift again returns a UTC-based timestamp.
        return current - current % TIME_ONEDAY - 8 * 60 * 60 * 1000;
    }
}
