/*
 * Turns a millisecond count into minutes and remaining seconds and fills them into the
 * video_timer_format_text string resource. A null Context returns null.
 */
package com.oplus.video.utils;

import android.content.Context;

import com.oplus.video.R;

public class DurationFormatter {
    private static int[] splitMinutesSeconds(int temp) {
        // Integer division truncates: 125900 ms gives 125 seconds, which is 2 minutes and 5
        // seconds.
        int seconds = temp / 1000;
        int minute = seconds / 60;
        seconds = seconds % 60;
        return new int[] {minute, seconds};
    }

    public static String formatDuration(Context context, int temp) {
        if (context != null) {
            int time = temp / 1000;
            int[] minuteAndSeconds = splitMinutesSeconds(temp);
            int minute = minuteAndSeconds[0];
            int seconds = minuteAndSeconds[1];
            if (temp > 0 && time <= 0) {
                seconds = 0;
            }
            return String.format(context.getString(R.string.video_timer_format_text), minute, seconds);
        }
        return null;
    }
}
