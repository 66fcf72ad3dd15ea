// Stand-in for the vendor ExoPlayer fork (tbl player library), which this build does not carry: only the members the app calls.
package com.oplus.tbl.exoplayer2.util;

import android.os.Build;

import com.oplus.tbl.exoplayer2.C;

import java.util.Formatter;

/** Small helpers of the player library. */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /**
     * Formats a position or duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on,
     * rounded to the nearest second; an unset time reads as 0.
     */
    public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        String sign = timeMs < 0 ? "-" : "";
        long totalSeconds = (Math.abs(timeMs) + 500) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds / 60) % 60;
        long seconds = totalSeconds % 60;
        builder.setLength(0);
        if (hours > 0) {
            return formatter.format("%s%d:%02d:%02d", sign, hours, minutes, seconds).toString();
        }
        return formatter.format("%s%02d:%02d", sign, minutes, seconds).toString();
    }
}
