// Stand-in for the vendor build of ExoPlayer 2 bundled with the TBL player SDK
// (com.oplus.tbl.exoplayer2), which no registry serves: the members this project calls.
package com.oplus.tbl.exoplayer2.util;

import android.net.Uri;
import android.os.Build;

import com.oplus.tbl.exoplayer2.C;

import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Pattern;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final Pattern ISM_PATH = Pattern.compile(".*\\.isml?(?:/(?:manifest)?)?", Pattern.CASE_INSENSITIVE);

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

    /**
     * A SmoothStreaming uri that names the .ism/.isml presentation (with or without a trailing
     * "/" or "/Manifest") becomes the presentation's Manifest uri; any other stays as it is.
     */
    public static Uri fixSmoothStreamingIsmManifestUri(Uri uri) {
        String path = uri.getPath();
        if (path == null || !ISM_PATH.matcher(path).matches()) {
            return uri;
        }
        if (path.toLowerCase(Locale.US).endsWith("/manifest")) {
            return uri;
        }
        String base = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return uri.buildUpon().path(base + "/Manifest").build();
    }
}
