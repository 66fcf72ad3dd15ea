/*
 * Turns counts and timestamps into short display strings. formatCount and formatNumber switch
 * units by magnitude and take unit words or format patterns from string resources.
 * formatRelativeTime compares a timestamp with the current clock, using daysBetween for the
 * calendar-day distance and hourOf and minuteOf for the clock part. Every date step reads dates in
 * the device's default time zone.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {
    final private static long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

    /**
     * Counts calendar-day boundaries, not whole 24-hour spans: 23:00 to 01:00 the next day gives
     * 1. Argument order does not matter. Null input gives -1.
     */
    public static int daysBetween(Date start, Date end) {
        if (start == null || end == null) {
            return -1;
        }
        if (end.before(start)) {
            Date temp = start;
            start = end;
            end = temp;
        }
        long duration = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // Formatting and then parsing with a date-only pattern drops the time of day and
            // leaves local midnight of each date. Rounding the millisecond gap to whole days then
            // absorbs days that are 23 or 25 hours long across daylight-saving changes.
            Date startDate = sdf.parse(sdf.format(start));
            Date endDate = sdf.parse(sdf.format(end));
            duration = (endDate.getTime() - startDate.getTime());
            duration = Math.round(duration / (double) MILLIS_PER_DAY);
        } catch (Exception e) {
            duration = -1;
        }

        return (int) duration;
    }

    private static String trimToOneDecimal(float src) {
        String tar = String.valueOf(src);
        if (TextUtils.isEmpty(tar)) {
            return tar;
        }
        int index = tar.indexOf(".");
        if (index != -1) {
            // Truncates rather than rounds: the string form of 3.96f gives "3.9", because keeping
            // index + 2 characters leaves exactly one digit after the point.
            tar = tar.substring(0, index + 2);
        }
        return tar;
    }

    public static String formatCount(Context context, long count) {
        if (count <= 0L) {
            return "0 ";
        }
        if (count <= 9999L) {
            return count + " ";
        }
        if (count <= 999999L) {
            // Example: 123456 becomes 12.3456, printed with one rounded decimal as "12.3" plus the
            // unit word. 100000 prints "10.0", which the replace below cuts to "10".
            @SuppressLint("DefaultLocale") String plural = String.format(Locale.getDefault(), "%.1f %s", count * 1.0f / 10000.0f, context.getString(R.string.str_tab_mine_board_tt_plural));
            return plural.replace(".0", ""); // 以万为单位, 保留一位小数
        }
        if (count <= 99999999L) {
            // Integer division truncates here, so 1234567 shows as 123 units.
            return String.format(Locale.getDefault(), "%d %s", (long) (count / 10000), context.getString(R.string.str_tab_mine_board_tt_plural)); // 以万为单位, 取整
        } else {
            // Example: 150000000 becomes 1.5f, whose truncated string "1.5" is used as is.
            // 200000000 gives "2.0", which the replace shortens to "2".
            @SuppressLint("DefaultLocale") String plural = String.format(Locale.getDefault(), "%s %s", trimToOneDecimal((count * 1.0f) / 100000000.0f), context.getString(R.string.str_trending_plural));
            return plural.replace(".0", ""); // 以亿为单位, 截断到一位小数
        }
    }

    public static String formatNumber(Context context, long count) {
        if (count > 9999) {
            // Above 9999, the value in tens of thousands is passed as a float argument to a format
            // string resource. Counts up to 9999, negatives included, come back as plain digits.
            return context.getString(2131889799, (count * 1.0f) / 10000f);
        }
        if (count == 0L) {
            return "0";
        }
        return String.valueOf(count);
    }

    @SuppressLint({"SimpleDateFormat"})
    public static String hourOf(Date date) {
        return new SimpleDateFormat("HH").format(date);
    }

    @SuppressLint({"SimpleDateFormat"})
    public static String minuteOf(Date date) {
        return new SimpleDateFormat("mm").format(date);
    }

    public static String formatRelativeTime(Context context, Date time) {
        if (time == null) {
            return "";
        }
        Date nowTime = new Date();
        long nowTimeMills = nowTime.getTime();
        // Because daysBetween orders its arguments, a timestamp later today also yields 0 here.
        // Its negative gap passes the one-minute test, so it reads as now.
        int daysAgo = daysBetween(time, nowTime);
        if (daysAgo == 0) {
            if (nowTimeMills - time.getTime() < 60000L) {
                return context.getString(R.string.str_comment_date_now);
            }
            if (nowTimeMills - time.getTime() < 3600000L) {
                // Example: 150000 ms ago gives 2 followed by the minutes suffix, since partial
                // minutes are truncated.
                return (nowTimeMills - time.getTime()) / 60000L + context.getString(R.string.str_comment_date_minutes);
            } else {
                // Integer.valueOf drops the hour's leading zero, so 09:05 is shown as 9:05.
                return Integer.valueOf(hourOf(time)) + ":" + minuteOf(time); // H:mm
            }
        } else if (daysAgo == 1) { // 昨日
            return context.getString(R.string.str_comment_date_yestoday) + Integer.valueOf(hourOf(time)) + ":" + minuteOf(time);
        } else { // 只展示日期, 不展示时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            Calendar now = Calendar.getInstance();
            now.setTime(nowTime);
            int commentYear = calendar.get(Calendar.YEAR);
            int currentYear = now.get(Calendar.YEAR);
            if (commentYear == currentYear) {
                return new SimpleDateFormat("MM-dd").format(time);
            } else if (currentYear > commentYear) {
                return new SimpleDateFormat("yyyy-MM-dd").format(time);
            } else { // 正常情况下不可能进这个分支
                return "";
            }
        }
    }
}
