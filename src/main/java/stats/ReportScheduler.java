/*
 * Drives the periodic flush of cached reports. start schedules ReportFlusher.flushPending after
 * one minute and then every 61 seconds, just past that method's 60-second throttle, and stop
 * cancels the timer. The static scheduled flag keeps repeated start calls from adding a second
 * task.
 */
package stats;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 周期性上报
 */
public class ReportScheduler {

    public static ReportScheduler instance = new ReportScheduler();

    public Timer timer = new Timer();

    public static boolean scheduled = false;

    public synchronized void stop() {
        scheduled = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public synchronized void start() {

        if (scheduled) {
            return;
        }

        // 已取消的 Timer 不能再调度，需重新创建
        if (timer == null) {
            timer = new Timer();
        }

        if (timer != null) {
            scheduled = true;
            timer.schedule(new FlushTask(), 60000, 61000);
        }
    }

    public static ReportScheduler getInstance() {
        return instance;
    }

    public static class FlushTask extends TimerTask {

        @Override
        public void run() {
            ReportFlusher.flushPending();
        }
    }
}
