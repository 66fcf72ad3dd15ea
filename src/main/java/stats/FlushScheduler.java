/*
 * Refreshes the report switch on a timer: restart replaces the timer with one that calls
 * StatReporter2.fetchReportSwitch after one minute and then every ten minutes, and stop cancels
 * it.
 */
package stats;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 上报开关
 */
public class FlushScheduler {

    public static FlushScheduler instance = new FlushScheduler();

    public Timer timer;

    public FlushScheduler() {
        timer = new Timer();
    }

    public static class SwitchTask extends TimerTask {
        @Override
        public void run() {
            StatReporter2.fetchReportSwitch();
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            // Cleared because a cancelled Timer cannot schedule again; restart creates a new one,
            // while reschedule does nothing until then.
            timer = null;
        }
    }

    public void restart() {
        stop();
        timer = new Timer();
        timer.schedule(new SwitchTask(), 60000, 600000);
    }

    /**
     * Adds another periodic switch task to the current timer, alongside any already scheduled on
     * it.
     */
    public void reschedule() {
        if (timer != null) {
            timer.schedule(new SwitchTask(), 60000, 600000);
        }
    }

    public static FlushScheduler getInstance() {
        return instance;
    }
}
