/*
 * Measures how long something stays both selected and focused, adding up time across separate
 * segments and reporting the total to a DurationListener when selection ends. setSelected and
 * setFocused act only on real changes, and a segment records only while both flags are true.
 * Entering selection resets the total. Leaving focus pauses and adds the open segment. Leaving
 * selection also pauses, then summarize clears the state and passes the first start time and the
 * total to the listener. Times come from the wall clock, and negative deltas are clamped to zero.
 */
package com.heytap.yoli.component.statistic_api.stat;

import android.text.TextUtils;

import com.heytap.common.utils.StringUtils;

import app.log4.YoliLog;

import java.util.Locale;

public class DurationRecord2 {

    private static final String TAG = "DurationRecord";

    public static final int STATE_NONE = 0;
    public static final int STATE_SELECTED = 1;
    public static final int STATE_FOCUSED = 2;
    public static final long MILLIS_PER_SECOND = 1000L;
    private static boolean logEnabled = true;

    private boolean selected;
    private boolean focused;
    private long totalDuration;
    private boolean recording;
    /**
     * Start time of the first segment since the last reset; it is reported to the listener as
     * firstTime.
     */
    private long firstStartTime;
    private long segmentStartTime;
    private String name;
    private DurationListener listener;

    public DurationRecord2(String name) {
        // Null or empty names fall back to TAG here, but setName stores whatever it is given.
        this.name = TextUtils.isEmpty(name) ? TAG : name;
        selected = false;
        focused = false;
        totalDuration = 0;
        segmentStartTime = 0;
        recording = false;
    }

    public void setName(String name) {
        if (!StringUtils.equals(name, this.name)) {
            this.name = name;
        }
    }

    public String getName() {
        return name;
    }

    public void setListener(DurationListener listener) {
        this.listener = listener;
    }

    /**
     * Repeating the current value is a no-op, so duplicate focus events cannot start or pause a
     * segment twice.
     */
    public void setFocused(boolean focused) {
        if (this.focused != focused) {
            this.focused = focused;
            if (focused) {
                onFocusEnter();
            } else {
                onFocusLeave();
            }
        }
    }

    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            if (selected) {
                onSelectEnter();
            } else {
                onSelectLeave();
            }
        }
    }

    /**
     * Includes the open segment without stopping it, for example a total of 3000 with a segment
     * started 1500 ms ago gives 4500.
     */
    public long getTotalDuration() {
        long duration = totalDuration;
        if (recording) {
            long delta = System.currentTimeMillis() - segmentStartTime;
            duration += delta < 0 ? 0 : delta;
        }
        return duration < 0 ? 0 : duration;
    }

    /**
     * Drops only the leading zero units, for example 3723004 ms gives "1h2m3s4ms", while 3600000
     * ms gives "1h0m0s0ms".
     */
    private String formatDuration(long duration) {
        if (duration < 0) {
            return String.format(Locale.US, "ERROR: %dms", duration);
        }

        long MILLIS_PER_DAY = 24 * 3600 * MILLIS_PER_SECOND;
        long MILLIS_PER_HOUR = 3600 * MILLIS_PER_SECOND;
        final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

        long days = duration / MILLIS_PER_DAY;
        duration -= (days * MILLIS_PER_DAY);

        long hours = duration / MILLIS_PER_HOUR;
        duration -= (hours * MILLIS_PER_HOUR);

        long minutes = duration / MILLIS_PER_MINUTE;
        duration -= (minutes * MILLIS_PER_MINUTE);

        long seconds = duration / MILLIS_PER_SECOND;
        duration -= seconds * MILLIS_PER_SECOND;

        return days > 0
                ? String.format(Locale.US, "%dd%dh%dm%ds%dms", days, hours, minutes, seconds, duration)
                : hours > 0
                ? String.format(Locale.US, "%dh%dm%ds%dms", hours, minutes, seconds, duration)
                : minutes > 0
                ? String.format(Locale.US, "%dm%ds%dms", minutes, seconds, duration)
                : seconds > 0
                ? String.format(Locale.US, "%ds%dms", seconds, duration)
                : String.format(Locale.US, "%dms", duration);
    }

    private void onFocusEnter() {
        // Starting again while already recording is logged and ignored, so the open segment keeps
        // its start time.
        if (recording) {
            YoliLog.error(TAG, "onFocusEnter: MEET ERROR: mIsRecording is true, total=%d, start=%d", totalDuration, segmentStartTime);
            return;
        }

        if (selected) {
            if (logEnabled) {
                YoliLog.debug(TAG, "onFocusEnter: %s enter record", name);
            }
            recording = true;
            segmentStartTime = System.currentTimeMillis();
            // Set only when no time has accumulated yet, that is, for the first segment after a
            // reset.
            if (totalDuration == 0) {
                firstStartTime = segmentStartTime;
            }
        }
    }

    private void onFocusLeave() {
        if (recording) {
            pauseRecord();
        }
    }

    private void onSelectEnter() {
        if (recording) {
            YoliLog.error(TAG, "onSelectEnter: MEET_ERROR: mIsRecording is true: total=%d, start=%d", totalDuration, segmentStartTime);
            return;
        }
        // Each selection starts a fresh count, so time from an earlier selection can never leak
        // into this one.
        totalDuration = 0;
        segmentStartTime = 0;
        if (focused) {
            if (logEnabled) {
                YoliLog.debug(TAG, "onSelectEnter: %s: enter record", name);
            }
            recording = true;
            segmentStartTime = System.currentTimeMillis();
            // Always true here because totalDuration was just zeroed above.
            if (totalDuration == 0) {
                firstStartTime = segmentStartTime;
            }
        }
    }

    private void onSelectLeave() {
        if (recording) {
            pauseRecord();
        }
        // A selection that never overlapped with focus accumulates nothing and reports nothing.
        if (totalDuration > 0) {
            summarize();
        }
    }

    private void summarize() {
        long firstTime = firstStartTime;
        // Copies the values and clears the fields before calling the listener, so getTotalDuration
        // already reads 0 inside onSummarize.
        long totalDuration_ = totalDuration;
        totalDuration = 0;
        firstStartTime = 0;
        segmentStartTime = 0;
        if (logEnabled) {
            YoliLog.debug(TAG, "summarize: summarize %s total=%s", name, formatDuration(totalDuration_));
        }
        if ((totalDuration_ > 0) && (listener != null)) {
            listener.onSummarize(this, firstTime, totalDuration_);
        }
    }

    /**
     * For example, a segment started at 10000 and paused at 12500 adds 2500 ms to the total.
     */
    private void pauseRecord() {
        recording = false;

        long now = System.currentTimeMillis();
        long stayDelta = now - segmentStartTime;
        if (stayDelta < 0) {
            stayDelta = 0;
        }

        totalDuration += stayDelta;
        // Keeps the total non-negative even if the addition overflows.
        if (totalDuration < 0) {
            totalDuration = 0;
        }

        if (logEnabled) {
            YoliLog.debug(TAG, "stopRecord: suspend %s delta=%s", name, formatDuration(stayDelta));
        }
    }

    public interface DurationListener {
        /**
         * Called with the first segment's start time and the accumulated milliseconds, and only
         * when the total is above zero.
         */
        void onSummarize(DurationRecord2 record, long firstTime, long totalDuration);
    }
}
