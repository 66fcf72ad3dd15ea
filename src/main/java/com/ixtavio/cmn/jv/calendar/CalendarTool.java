/*
 * Reads the year, month and day of the current time or of a millisecond timestamp, using a fresh
 * Calendar in the default time zone and locale. It also formats them as strings, with the month
 * one-based and padded to two digits.
 */
package com.ixtavio.cmn.jv.calendar;

import java.util.Calendar;

public final class CalendarTool {

    /**
     * Each call returns a new Calendar set to now, so callers may change it without affecting
     * others.
     */
    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /**
     * 获取当前的月份
     */
    public static int getNowMonth() {
        // Calendar.MONTH is zero-based: January is 0 and December is 11.
        return getCalendar().get(Calendar.MONTH);
    }

    /**
     * 获取当前日
     */
    public static int getNowDay() {
        return getCalendar().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前年
     */
    public static int getNowYear() {
        return getCalendar().get(Calendar.YEAR);
    }

    /**
     * 获取当前的月份，格式为0x
     */
    public static String getNowMonthStr() {
        int month = getNowMonth();
        // Month 8 (September) gives "09" and month 9 (October) gives "10", so the result runs from
        // 01 to 12.
        if (month < 9) {
            return "0" + (month + 1);
        } else {
            return "" + (month + 1);
        }
    }

    /**
     * 获取当前日，格式为%d
     */
    public static String getNowDayStr() {
        // Not padded: the 5th gives "5".
        return "" + getNowDay();
    }

    /**
     * 获取当前年，格式为%d
     */
    public static String getNowYearStr() {
        return "" + getNowYear();
    }

    /**
     * 获取时间戳对应的月份
     */
    public static int getMonthByTimestamp(long timeStamp) {
        Calendar instance = getCalendar();
        // The timestamp is milliseconds since the epoch, read in the default time zone, so the
        // same value can give a different day on devices in other zones.
        instance.setTimeInMillis(timeStamp);
        return instance.get(Calendar.MONTH);
    }

    /**
     * 获取时间戳对应的天
     */
    public static int getDayByTimestamp(long timeStamp) {
        Calendar instance = getCalendar();
        instance.setTimeInMillis(timeStamp);
        return instance.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取时间戳对应的年
     */
    public static int getYearByTimestamp(long timeStamp) {
        Calendar instance = getCalendar();
        instance.setTimeInMillis(timeStamp);
        return instance.get(Calendar.YEAR);
    }

    /**
     * 获取时间戳对应的月份，格式为0x
     */
    public static String getMonthStrByTimestamp(long timeStamp) {
        int month = getMonthByTimestamp(timeStamp);
        // Same padding as getNowMonthStr: zero-based month 0 gives "01".
        if (month < 9) {
            return "0" + (month + 1);
        } else {
            return "" + (month + 1);
        }
    }

    /**
     * 获取时间戳对应的天，格式为%d
     */
    public static String getDayStrByTimestamp(long timeStamp) {
        return "" + getDayByTimestamp(timeStamp);
    }

    /**
     * 获取时间戳对应的年，格式为%d
     */
    public static String getYearStrByTimestamp(long timeStamp) {
        return "" + getYearByTimestamp(timeStamp);
    }

}
