/*
 * Formats dates for display. daysBetween counts calendar days between two dates, getHour and
 * getMinute format single fields, and getFriendlyTime combines them into relative text: now,
 * minutes ago, a time today, yesterday with a time, month-day, or a full date. getFriendlyTime
 * reads the current clock and localized strings from the Context's resources. Every
 * SimpleDateFormat here uses the default time zone and locale.
 */
package com.heytap.yoli.mine.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.heytap.yoli.mine.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000.
     */
    private static final long ONE_DAY_MILLIS = 86400000L;

    /**
     * Returns the absolute number of calendar days between the dates, or -1 when either date is
     * null or parsing fails. Argument order does not matter, because the later date is swapped
     * into date1.
     */
    public static int daysBetween(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            if (date1.before(date2)) {
                Date tmp = date1;
                date1 = date2;
                date2 = tmp;
            }

            int i;
            try {
                SimpleDateFormat dateFormator = new SimpleDateFormat("yyyyMMdd");
                // Formatting to yyyyMMdd and parsing back drops the time of day, so 23:30 on one
                // day and 00:10 on the next count as 1 day rather than 0.
                date1 = dateFormator.parse(dateFormator.format(date1));
                date2 = dateFormator.parse(dateFormator.format(date2));
                long diff = date1.getTime() - date2.getTime();
                // Rounding instead of truncating absorbs 23- or 25-hour days at daylight-saving
                // changes; for example, 23 h / 24 h = 0.96, which rounds to 1.
                i = (int) Math.round(diff / (double) 86400000L);
            } catch (Exception e) {
                return -1;
            }

            return i;
        } else {
            return -1;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String getHour(Date date) {
        // Two-digit 24-hour field, for example 09 or 21.
        SimpleDateFormat hourFormator = new SimpleDateFormat("HH");
        return hourFormator.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getMinute(Date date) {
        SimpleDateFormat hourFormator = new SimpleDateFormat("mm");
        return hourFormator.format(date);
    }

    /**
     * Returns an empty string for null. A date later today gives a negative difference, which is
     * below 60000, so it shows as now; a future date on another day still gets a non-negative day
     * count from daysBetween.
     */
    public static String getFriendlyTime(Context context, Date date) {
        if (date == null) {
            return "";
        } else {
            Date now = new Date();
            long curMillis = now.getTime();
            int days = daysBetween(date, now);
            if (days == 0) {
                if (curMillis - date.getTime() < 60000L) {
                    return context.getString(R.string.common_time_now);
                }

                if (curMillis - date.getTime() < 3600000L) {
                    // Whole minutes elapsed followed by the localized suffix; for example, 150000
                    // ms gives 2.
                    return (curMillis - date.getTime()) / 60000L + context.getString(R.string.common_min_ago);
                }

                // Integer.valueOf drops the hour's leading zero while the minutes keep two digits,
                // so 09:05 shows as 9:05.
                return Integer.valueOf(getHour(date)) + ":" + getMinute(date);
            } else if (days == 1) {
                return context.getString(R.string.common_time_yesterday) + Integer.valueOf(getHour(date)) + ":" + getMinute(date);
            } else {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                Calendar todayCal = Calendar.getInstance();
                todayCal.setTime(now);
                //获取年份
                int parameYear = cal.get(Calendar.YEAR);
                int nowYear = todayCal.get(Calendar.YEAR);
                if (parameYear == nowYear) {
                    //同一年只显示月日
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat formatShort = new SimpleDateFormat("MM-dd");
                    return formatShort.format(date);
                } else if (nowYear > parameYear) {
                    //往年的日期显示完整日期
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat formatLong = new SimpleDateFormat("yyyy-MM-dd");
                    return formatLong.format(date);
                }
                // Reached only when the date is at least two days away and falls in a later year
                // than now.
                return "";
            }
        }
    }
}
