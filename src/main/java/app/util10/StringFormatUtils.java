/*
 * Formats durations and byte sizes as display strings.
 */
package app.util10;

import java.text.DecimalFormat;
import java.util.Locale;

public class StringFormatUtils {
    public static final long BYTES_PER_GB = 1073741824;
    public static final long BYTES_PER_MB = 1048576;

    /**
     * Takes milliseconds, and any positive value under one second shows as one second. For
     * example, 3725000 ms is 3725 s, which gives "01:02:05".
     */
    public static String formatDuration(int i) {
        int i2 = i / 1000;
        if (i2 == 0 && i > 0) {
            i2 = 1;
        }
        int i3 = i2 / 60;
        int i4 = i3 / 60;
        i3 %= 60;
        i2 %= 60;
        return i4 == 0 ? String.format(Locale.US, "%02d:%02d", new Object[]{Integer.valueOf(i3), Integer.valueOf(i2)}) : String.format(Locale.US, "%02d:%02d:%02d", new Object[]{Integer.valueOf(i4), Integer.valueOf(i3), Integer.valueOf(i2)});
    }

    /**
     * Negative sizes count as 0. Sizes under 1 GiB are shown in MB, for example 524288 gives
     * "0.50MB".
     */
    public static String formatSize(long j) {
        if (j <= 0) {
            j = 0;
        }
        DecimalFormat d = new DecimalFormat("0.00");
        float f = (float) j;
        float f2 = f / 1.07374182E9f;
        return f2 < 1.0f ? d.format((double) (f / 1048576.0f)) + "MB" : d.format((double) f2) + "GB";
    }
}
