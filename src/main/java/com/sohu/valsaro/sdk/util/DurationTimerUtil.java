/*
 * Keeps named stopwatches that add up elapsed time across repeated start and stop calls, using
 * SystemClock.elapsedRealtime. Timers live in a static map keyed by tag, so every caller asking
 * for the same tag shares one timer.
 */
package com.sohu.valsaro.sdk.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 计时器工具类，可获取指定类型的计时器，例如 CATON类型。
 * <br/>可选取的 tag 已包含在 static 中。
 *
 */
public class DurationTimerUtil {

    public static final String TAG_CATON = "caton";
    public static final String TAG_VIDEO_PLAY = "video_play";
    /**
     * Any string works as a tag, not only the two constants, and entries are never removed.
     */
    private static Map<String, DurationTimer> mTimers = new HashMap<String, DurationTimer>();

    public static DurationTimer getTimerByTag(String tag) {
        DurationTimer timer = mTimers.get(tag);
        if (timer == null) {
            timer = new DurationTimer();
            mTimers.put(tag, timer);
        }
        return mTimers.get(tag);
    }

    /**
     * 返回机器开机到现在的毫秒数，包括深度睡眠
     */
    public static long getCurrentTime() {
        return SystemClock.elapsedRealtime();
    }

    public static class DurationTimer {
        private long duration;
        private long laststartTime;
        private long lastStopTime;

        private boolean isCounting = false;

        public long getDuration() {
            if (isCounting) {
                // While the timer runs, the open span is added at read time. Start at 1000, stop
                // at 4000, start at 6000 and read at 7000 gives 3000 + 1000 = 4000.
                return duration + (getCurrentTime() - laststartTime);
            } else {
                return duration;
            }
        }

        /**
         * Clears the total and starts counting from now, whereas start keeps the existing total.
         */
        public void reStart() {
            isCounting = false;
            laststartTime = 0;
            lastStopTime = 0;
            duration = 0;
            start();
        }

        public void start() {
            // A repeated start is ignored, so it does not move the beginning of the current span.
            if (isCounting) {
                return;
            } else {
                isCounting = true;
                laststartTime = getCurrentTime();
            }
        }

        public void stop() {
            if (!isCounting) {
                return;
            } else {
                isCounting = false;
                duration = duration + (getCurrentTime() - laststartTime);
                lastStopTime = getCurrentTime();
            }
        }
    }
}
