package app.timeutil;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A time util to deal with timestamps.
 * <p>
 * Note: not checked for timezone etc.
 * </p>
 *
 */
@Deprecated
public final class TimeFormatter implements TimeConstants {
    private TimeFormatter() {
    }

    /**
     * SimpleDateFormat is not thread-safe. These shared instances should be used from one thread
     * only.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Picks the output by age. Another year gives "yyyy-MM-dd", an earlier day this year gives
     * "MM-dd HH:mm", and today gives whole hours or minutes ago, or "just now" under a minute.
     */
    public static String formatTimestamp(Context context, long publishTime) {
        String itemTimeView = "";
        if (!TimeFormatter.isThisYear(publishTime)) {
            // time not in current year, display full date
            itemTimeView = dateFormat.format(publishTime);
        } else {
            // time in one year
            if (!DateUtils.isToday(publishTime)) {
                // time not in today, display as datetime
                itemTimeView = dateTimeFormat.format(publishTime);
            } else {
                // The value is truncated. For example, 119 minutes shows as 1 hour, and a future
                // time gives a negative delta, which shows "just now".
                long delta = System.currentTimeMillis() - publishTime;
                if (delta >= MILLIS_PER_HOUR) {
                    itemTimeView = context.getString(R.string.requested_news_publish_hour_ago, delta / MILLIS_PER_HOUR);
                } else if (delta >= MILLIS_PER_MINUTE) {
                    itemTimeView = context.getString(R.string.requested_news_publish_minute_ago, delta / MILLIS_PER_MINUTE);
                } else {
                    itemTimeView = context.getString(R.string.requested_news_publish_just_now);
                }
            }
        }
        return itemTimeView;
    }

    /**
     * whether in this year
     *
     * @param time time
     * @return {@code true} if in this year, {@code false} otherwise
     */
    public static boolean isThisYear(final long time) {
        // Both calendars use the default time zone, so the year boundary follows the device zone.
        Calendar reqCal = Calendar.getInstance();
        reqCal.setTimeInMillis(time);
        int reqCalYear = reqCal.get(Calendar.YEAR);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        return reqCalYear == (calendar.get(Calendar.YEAR));
    }
}
