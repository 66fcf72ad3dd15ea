/*
 * Drives Transfer.scheduleTasks(true) once per second through TickTask on a java.util.Timer
 * thread, held in one static instance. stopTimer cancels the timer and sets it to null, because a
 * cancelled Timer cannot take new tasks. restartTimer and resumeTimer create a fresh timer when
 * needed.
 */
package transfer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 任务调度定时器,创建一个 1秒发生的定时器
 * 管理 restartTimer,resumeTimer,stopTimer
 */

public class ScheduleTimer {

    public Timer timer = new Timer();

    public void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    public void restartTimer() {
        stopTimer();
        timer = new Timer();
        timer.schedule(new TickTask(), 0, 1 * 1000);
    }

    public void resumeTimer() {
        // Runs one scheduling pass on the calling thread, with needQuery false, before the
        // periodic ticks begin.
        Transfer.getInstance().scheduleTasks(false);
        if (null == timer) {
            timer = new Timer();
        }
        timer.schedule(new TickTask(), 0, 1 * 1000);
    }

    public static class TickTask extends TimerTask {
        @Override
        public void run() {
            Transfer.getInstance().scheduleTasks(true);
        }
    }

    public static ScheduleTimer instance = new ScheduleTimer();

    public static ScheduleTimer getInstance() {
        return instance;
    }
}
