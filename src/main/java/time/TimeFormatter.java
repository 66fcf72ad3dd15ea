package time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time text of the log SDK's events. */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** The current local time, "yyyy-MM-dd HH:mm:ss.SSS". */
    public static String currentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
