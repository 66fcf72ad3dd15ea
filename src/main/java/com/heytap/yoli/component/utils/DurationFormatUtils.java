/*
 * Turns a count of seconds into a clock-style string. It uses two fields below one hour and three
 * fields from one hour up, and padTwoDigits zero-pads each field.
 */
package com.heytap.yoli.component.utils;

public class DurationFormatUtils {
    /**
     * 将时长（秒）格式化为（10:10、01:01:01）
     *
     * @param duration 时长（秒）
     * @return 格式化后的时长（10:10、01:01:01）
     */

    public static String formatDuration(long duration) {
        // For 3725 seconds this gives 1 hour, 2 minutes and 5 seconds, so "01:02:05". Hours are
        // not capped, so 360000 seconds prints as "100:00:00".
        long hours = duration / 3600;
        long minutes = (duration / 60) % 60;
        long seconds = duration % 60;

        if (hours > 0) {
            // 如果时长大于等于1小时，显示为：00:00:00
            return DurationFormatUtils.padTwoDigits(hours) + ":" + DurationFormatUtils.padTwoDigits(minutes) + ":" + DurationFormatUtils.padTwoDigits(seconds);
        } else {
            // 如果时长小于1小时，显示为：00:00
            return DurationFormatUtils.padTwoDigits(minutes) + ":" + DurationFormatUtils.padTwoDigits(seconds);
        }
    }

    private static String padTwoDigits(long value) {
        if (value >= 0 && value < 10) {
            return "0" + value;
        } else {
            return "" + value;
        }
    }
}
