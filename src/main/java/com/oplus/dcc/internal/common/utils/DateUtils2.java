package com.oplus.dcc.internal.common.utils;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils2 {
    /**
     * The number of milliseconds in one second.
     */
    public static final long MILLIS_PER_SECOND = 1000;

    /**
     * The number of milliseconds in one minute.
     */
    public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    /**
     * The number of milliseconds in one day.
     */
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * MILLIS_PER_SECOND;

    /**
     * The number of milliseconds in one hour.
     */
    public static final long MILLIS_PER_HOUR = 60 * 60 * MILLIS_PER_SECOND;

    /**
     * The number of milliseconds in one week.
     */
    public static final long MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;

    /**
     * The number of milliseconds in one 30 days.
     */
    public static final long MILLIS_PER_30_DAYS = 30 * MILLIS_PER_DAY;

    /**
     * The number of seconds in one hour.
     */
    public static final int SECONDS_PER_HOUR = 60 * 60;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static int daysBetween(long d1, long d2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(d1);

        // Calendar months start at 0, LocalDate months at 1
        int year1 = cal1.get(Calendar.YEAR);
        int month1 = cal1.get(Calendar.MONTH) + 1;
        int day1 = cal1.get(Calendar.DAY_OF_MONTH);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(d2);
        int year2 = cal2.get(Calendar.YEAR);
        int month2 = cal2.get(Calendar.MONTH) + 1;
        int day2 = cal2.get(Calendar.DAY_OF_MONTH);

        LocalDate d1_1 = LocalDate.of(year1, month1, day1);
        LocalDate d2_1 = LocalDate.of(year2, month2, day2);
        // Orders the dates so the period is never negative.
        if (d1 > d2) {
            d1_1 = LocalDate.of(year2, month2, day2);
            d2_1 = LocalDate.of(year1, month1, day1);
        }
        return (int) (d2_1.toEpochDay() - d1_1.toEpochDay());

    }

    /**
     * Counts calendar days from date1 to date2 by day-of-year, ignoring time of day; 31 Dec to 1
     * Jan of the next year gives 1.
     */
    public static int daysBetweenDates(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);

        if (year1 != year2)   //不同年
        {
            int timeDistance = 0;
            // Counts whole years forward, or backward when date1 is in a later year, then adds
            // day2 - day1.
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: 2000 and 2024 are leap years, 1900 is not.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)    //闰年
                {
                    timeDistance += 366;
                } else    //不是闰年
                {
                    timeDistance += 365;
                }
            }

            for (int i = year2; i < year1; i++) {
                timeDistance -= (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) ? 366 : 365;
            }

            return timeDistance + (day2 - day1);
        } else    //同一年
        {
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            return day2 - day1;
        }
    }

    /**
     * 解析时间
     */
    public static long parseToMillis(final String dateString, String pattern) {
        // A new formatter per call, as SimpleDateFormat is not safe to share between threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date parse;
        try {
            parse = format.parse(dateString);
            if (parse != null) {
                return parse.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0L;
    }

    /**
     * 格式化几天前的时间
     *
     * @param daysAgo 几天前
     * @param pattern 时间格式
     */
    public static String formatDaysAgo(int daysAgo, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date d = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Subtracting days rolls back across month and year boundaries; a negative daysAgo moves
        // forward.
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return sdf.format(calendar.getTime());
    }

    /**
     * 判断两个时间是否为同一天
     *
     * @param time1 时间1
     * @param time2 时间2
     * @return 结果
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        int year1 = c1.get(Calendar.YEAR);
        int month1 = c1.get(Calendar.MONTH);
        int day1 = c1.get(Calendar.DAY_OF_MONTH);

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        int year2 = c2.get(Calendar.YEAR);
        int month2 = c2.get(Calendar.MONTH);
        int day2 = c2.get(Calendar.DAY_OF_MONTH);

        return year1 == year2 && month1 == month2 && day1 == day2;
    }

}
