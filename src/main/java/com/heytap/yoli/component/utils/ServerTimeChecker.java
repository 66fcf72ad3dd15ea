/*
 * Estimates server time as the device's elapsed-realtime clock plus a whole-second offset. It also
 * keeps the start and end of the current local day in epoch seconds. The single instance seeds the
 * offset from the device clock, and syncServerTime replaces it when a server timestamp differs
 * enough. updateTodayStartTime2 recomputes the day window from the estimate; the range checks read
 * the stored window without refreshing it.
 */
package com.heytap.yoli.component.utils;

import android.os.SystemClock;

import java.util.Calendar;

import app.log4.YoliLog;

public class ServerTimeChecker {
    private static ServerTimeChecker instance;
    public long todayStart;
    public long todayEnd;
    /**
     * Seconds added to elapsedRealtime / 1000 to give epoch seconds. Because it builds on elapsed
     * time, the estimate does not move when the device clock is changed later.
     */
    private long serverTimeOffset;
    private static final String logTag = "TimeSyncAndDateChecker";

    public static final String TIME_MS_KEY = "timeMs";      //  基准服务器时间的key值

    private ServerTimeChecker() {
        this.serverTimeOffset = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000L;
        this.updateTodayStartTime2();
    }

    public static ServerTimeChecker getInstance() {
        synchronized(ServerTimeChecker.class) {
            if (instance == null) {
                instance = new ServerTimeChecker();
            }

            return instance;
        }
    }

    public long getTodayStart() {
        // 距当天起始时间超过一天时重新计算
        if (this.getServerSeconds() - this.todayStart >= 24L * 60L * 60L) {
            this.updateTodayStartTime2();
        }
        return todayStart;
    }

    public void syncServerTime(long syncMillis) {
        YoliLog.info("TimeSyncAndDateChecker", "syncSeconds " + syncMillis);
        long syncSeconds = (syncMillis - SystemClock.elapsedRealtime()) / 1000L;
        long offset = syncSeconds - this.serverTimeOffset;
        // Differences under 20 seconds either way are ignored. For example, a stored offset of
        // 1000 and a sync giving 1030 differ by 30, so the new offset is adopted if syncMillis
        // falls inside the stored day.
        if (offset < 20L && offset > -20L) {
            YoliLog.info("TimeSyncAndDateChecker", "syncSeconds： Shield network fluctuation error");
        } else if (!isInToday(syncMillis / 1000L)) {
            YoliLog.info("TimeSyncAndDateChecker", "syncSeconds： Not today, todayStart=%s, todayEnd=%s", this.todayStart, this.todayEnd);
        } else {
            this.serverTimeOffset = syncSeconds;
            this.updateTodayStartTime2();
        }
    }

    public void updateTodayStartTime2() {
        long mCurrentSeconds = SystemClock.elapsedRealtime() / 1000L + this.serverTimeOffset;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mCurrentSeconds * 1000L);
        YoliLog.info("TimeSyncAndDateChecker", "updateTodayStartTime()," + "deltaTimeWithServer:" + this.serverTimeOffset + "," + mCurrentSeconds * 1000L);
        // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Milliseconds are already zero
        // because the time was built from whole seconds, and the default time zone defines the
        // day.
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        this.todayStart = cal.getTimeInMillis() / 1000L;
        this.todayEnd = this.todayStart + 24L * 60L * 60L;
    }

    public boolean isAfterTodayEnd(long seconds) {
        return seconds >= this.todayEnd;
    }

    public boolean isBeforeTodayStart(long seconds) {
        return seconds < this.todayStart;
    }

    public long getServerSeconds() {
        return SystemClock.elapsedRealtime() / 1000L + this.serverTimeOffset;
    }

    public long getServerMillis() {
        // Millisecond resolution comes only from elapsedRealtime, since the offset is in whole
        // seconds.
        return SystemClock.elapsedRealtime() + this.serverTimeOffset * 1000L;
    }

    public long getTodayEnd() {
        return this.todayEnd;
    }

    public boolean isNowInRange(long startTime, long endTime) {
        long mill2Seconds = this.getServerSeconds();
        return mill2Seconds >= startTime && mill2Seconds < endTime;
    }

    public boolean isInToday(long seconds) {
        return seconds >= this.todayStart && seconds < this.todayEnd;
    }
}
