/*
 * Runnable base class that posts itself to a Handler. start uses the initial delay, and startAfter
 * uses a given delay; a delay of zero or less posts it to run at once. The period is only stored:
 * a subclass repeats only by calling startAfter(getPeriod()) itself, as DeviceIdCheckTask does.
 */
package app.schedule;

import android.os.Handler;

public abstract class PeriodicTask implements Runnable {
    private Handler handler;

    private final long initialDelay;
    private final long period;

    public PeriodicTask(Handler handler, long initialDelay, long period) {
        this.handler = handler;
        this.initialDelay = initialDelay;
        this.period = period;
    }

    /**
     * 执行当前任务定时调度方法，会在initialDelay毫秒后开始执行
     */
    public void start() {

        if (getInitialDelay() > 0) {
            handler.postDelayed(this, getInitialDelay());
        } else {
            handler.post(this);
        }
    }

    public void startAfter(long delay) {
        if (delay > 0) {
            handler.postDelayed(this, delay);
        } else {
            handler.post(this);
        }
    }

    public long getInitialDelay() {
        return initialDelay;
    }

    public long getPeriod() {
        return period;
    }
}
