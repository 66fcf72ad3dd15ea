// Stand-in for the vendor build of ExoPlayer 2 bundled with the TBL player SDK
// (com.oplus.tbl.exoplayer2), which no registry serves: the members this project calls.
package com.oplus.tbl.exoplayer2.util;

import android.os.Build;

import com.oplus.tbl.exoplayer2.C;

import java.util.Formatter;
import java.util.Locale;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /** Formats a time in milliseconds as [-][h:]mm:ss; an unset time reads as 00:00. */
    public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        String prefix = timeMs < 0 ? "-" : "";
        timeMs = Math.abs(timeMs);
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        return hours > 0
                ? formatter.format(Locale.US, "%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
                : formatter.format(Locale.US, "%s%02d:%02d", prefix, minutes, seconds).toString();
    }
}
