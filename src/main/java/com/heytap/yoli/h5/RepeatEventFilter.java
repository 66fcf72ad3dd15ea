/*
 * Process-wide singleton with two independent duplicate checks. The first is a shared map of trace
 * IDs to record times, checked against a one-minute window. The second is a last-event timestamp
 * that a timer clears 500 ms after scheduleReset, unless it is rescheduled.
 */
package com.heytap.yoli.h5;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class RepeatEventFilter {

    private static final int EXPIRE_MS = 60000; //一分钟内不生成新的事件

    /**
     * Static and unsynchronized, shared by all callers.
     */
    private static final Map<String, Long> records = new HashMap<>();

    private volatile long lastTime;
    private Timer timer;
    private ResetTask pendingTask;

    private RepeatEventFilter() {
    }

    public static class InstanceHolder {
        public static final RepeatEventFilter INSTANCE = new RepeatEventFilter();

        public static RepeatEventFilter getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static RepeatEventFilter getInstance() {
        return InstanceHolder.getInstance();
    }


    public void record(String trace_id, Long time) {
        records.put(trace_id, time);
    }

    public void clearRecords() {
        records.clear();
    }

    /**
     * Each call replaces the timer, so only the latest schedule clears lastTime.
     */
    public synchronized void scheduleReset(long timeStamp) {
        lastTime = timeStamp;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        pendingTask = new ResetTask();
        timer.schedule(pendingTask, 500);
    }

    /**
     * True when the ID is recorded and timeStamp is at most EXPIRE_MS after its time. Recorded at
     * 1000, a check at 61000 passes and 61001 does not. A null time compares timeStamp itself
     * against EXPIRE_MS.
     */
    public boolean isRecentlyRecorded(String traceId, long timeStamp) {
        if (records.containsKey(traceId)) {
            Long accident = records.get(traceId);
            if (accident == null) {
                return timeStamp <= EXPIRE_MS;
            }

            if (timeStamp - accident <= EXPIRE_MS) {
                return true;
            }
        }
        return false;
    }

    public class ResetTask extends TimerTask {
        @Override
        public void run() {
            synchronized (RepeatEventFilter.this) {
                // A task from a replaced schedule does nothing.
                if (pendingTask != this) {
                    return;
                }
                lastTime = 0;
                timer.cancel();
            }
        }
    }

    public void removeRecord(String traceId) {
        records.remove(traceId);
    }

    public void resetLastTime() {
        lastTime = 0;
    }

    /**
     * False once lastTime is cleared; otherwise true up to 500 ms after it.
     */
    public boolean isWithinWindow(long timeStamp) {
        return lastTime > 0 && ((timeStamp - lastTime) <= 500);
    }
}
