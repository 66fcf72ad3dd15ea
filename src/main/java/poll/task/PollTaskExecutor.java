/*
 * Drives registered PollCallbacks on a fixed interval. pollRunnable is posted on the background
 * handler and hands work to a worker thread. dispatchPollTime then notifies a snapshot of the
 * callbacks and reposts pollRunnable after pollIntervalMs, forming a self-rescheduling loop.
 * Polling starts only after markInited and then startPoll. stopPoll and destroy cancel the queued
 * runnable; once polling is false, the next run dispatches onPollPaused instead and stops
 * rescheduling. Network changes notify the callbacks and restart the loop at once.
 */
package poll.task;

import android.os.Handler;

import app.log4.YoliLog;
import app.task3.NamedTask;
import com.heytap.struct.webservice.executor.AppExecutors;

import java.util.ArrayList;

/**
 * 轮询任务执行器：按固定间隔回调已注册的任务
 */
public class PollTaskExecutor {
    private static final String TAG = "PollTaskExecutor";
    /**
     * 轮询间隔
     */
    private final long pollIntervalMs;
    private final Handler handler;
    /**
     * Runs on the handler thread and only chooses which runnable to send to a worker thread.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (PollTaskExecutor.this.polling) {
                AppExecutors.runOnWorkThread(PollTaskExecutor.this.pollTickRunnable);
            } else {
                AppExecutors.runOnWorkThread(PollTaskExecutor.this.pollPauseRunnable);
            }

        }
    };
    /**
     * Rechecks polling because stopPoll may run between the handler post and the worker run; the
     * paused branch does not reschedule, which ends the loop.
     */
    private final Runnable pollTickRunnable = new Runnable() {
        @Override
        public void run() {
            if (PollTaskExecutor.this.polling) {
                triggerPollTime(PollTaskExecutor.this);
            } else {
                triggerPollPaused(PollTaskExecutor.this);
            }
        }
    };

    private final Runnable pollPauseRunnable = new Runnable() {
        @Override
        public void run() {
            if (!PollTaskExecutor.this.polling) {
                triggerPollPaused(PollTaskExecutor.this);
            }
        }
    };

    private boolean inited = false;
    /**
     * 轮询中
     */
    private boolean polling = false;

    private final ArrayList<PollCallback> tasks;

    public PollTaskExecutor(long pollIntervalMs) {
        this.tasks = new ArrayList<>();
        this.handler = AppExecutors.getBackgroundHandler();
        this.pollIntervalMs = pollIntervalMs;
    }

    private void dispatchPollTime() {
        YoliLog.debug(TAG, "onPollTime");
        // Copying under the lock lets callbacks add or remove tasks during dispatch. Each
        // Throwable is caught, so one failing task neither skips the rest nor stops the
        // reschedule.
        ArrayList<PollCallback> tasksSnapShot = new ArrayList<>();
        synchronized (tasks) {
            tasksSnapShot.addAll(tasks);
        }
        for (PollCallback task : tasksSnapShot) {
            try {
                task.onPollTime();
            } catch (Throwable e) {
                YoliLog.error(TAG, "onPollTime Exception happened. task: %s, msg: %s", task.getClass().getName(), e.toString());
            }
        }
        tasksSnapShot.clear();
        // Removing before posting keeps a single pending copy. The repost happens even if stopPoll
        // ran during dispatch; the reposted run then sees polling false and dispatches
        // onPollPaused, ending the loop one interval later.
        synchronized (this) {
            handler.removeCallbacks(pollRunnable);
            handler.postDelayed(pollRunnable, pollIntervalMs);
        }
    }

    private void dispatchPollPaused() {
        YoliLog.debug(TAG, "onPollPaused");
        ArrayList<PollCallback> tasksSnapShot = new ArrayList<>();
        synchronized (tasks) {
            tasksSnapShot.addAll(tasks);
        }
        for (PollCallback task : tasksSnapShot) {
            try {
                task.onPollPaused();
            } catch (Throwable e) {
                YoliLog.error(TAG, "onPollPaused Exception happened. task: %s, msg: %s", task.getClass().getName(), e.toString());
            }
        }
        tasksSnapShot.clear();
    }

    /**
     * @param callback 回调
     */
    public void addTask(PollCallback callback) {
        // Null is ignored and duplicates are kept, so a callback added twice is called twice per
        // tick, and removeTask drops one copy.
        if (callback != null) {
            synchronized (tasks) {
                tasks.add(callback);
            }
        }
    }

    public void removeTask(PollCallback callback) {
        if (callback != null) {
            synchronized (tasks) {
                tasks.remove(callback);
            }
        }
    }

    /**
     * polling is set even when not inited, but markInited starts nothing, so startPoll must be
     * called again after markInited. The first tick is posted with no delay.
     */
    public void startPoll() {
        polling = true;
        if (!inited) {
            YoliLog.debug(TAG, "startPoll poll is not inited");
            return;
        }
        YoliLog.debug(TAG, "poll start");
        handler.removeCallbacks(pollRunnable);
        handler.post(pollRunnable);
    }

    public void stopPoll() {
        polling = false;
        handler.removeCallbacks(pollRunnable);
        YoliLog.debug(TAG, "poll stop");
    }

    public void markInited() {
        inited = true;
        YoliLog.debug(TAG, "markInited poll is inited");
    }


    public void destroy() {
        YoliLog.debug(TAG, "poll destroy");
        polling = false;
        handler.removeCallbacks(pollRunnable);
        synchronized (tasks) {
            tasks.clear();
        }
    }

    /**
     * Does nothing unless inited and polling. The scheduled tick is cancelled and callbacks get
     * onNetworkChanged on a worker thread. If polling is still on, startPoll posts an immediate
     * tick, which restarts the interval.
     */
    public void handleNetworkChanged(final boolean connected, final int type) {
        if (!inited) {
            YoliLog.debug(TAG, "handleNetworkChanged poll is not inited.");
            return;
        }

        if (!polling) {
            return;
        }

        handler.removeCallbacks(pollRunnable);
        AppExecutors.runOnWorkThread(new NamedTask("handleNetworkChanged") {
            @Override
            public void execute() {
                YoliLog.debug(TAG, "handleNetworkChanged");
                ArrayList<PollCallback> tasksSnapShot;
                synchronized (tasks) {
                    tasksSnapShot = new ArrayList<PollCallback>(tasks);
                }
                for (PollCallback task : tasksSnapShot) {
                    try {
                        task.onNetworkChanged(connected, type);
                    } catch (Throwable e) {
                        YoliLog.error(TAG, "onNetworkChanged Exception happened. task: %s, msg: %s", task.getClass().getName(), e.toString());
                    }
                }
                tasksSnapShot.clear();

                if (PollTaskExecutor.this.polling) {
                    PollTaskExecutor.this.startPoll();
                }
            }
        });

    }

    public boolean isPolling() {
        return polling;
    }

    public interface PollCallback {
        void onPollTime();

        void onNetworkChanged(boolean isConnected, int type);

        void onPollPaused();
    }

    /**
     * Returns the live list, not a copy; readers should hold its lock, as this class does.
     */
    public static ArrayList getTasks(PollTaskExecutor pollTaskExecutor) {
        return pollTaskExecutor.tasks;
    }

    public static void triggerPollTime(PollTaskExecutor pollTaskExecutor) {
        pollTaskExecutor.dispatchPollTime();
    }

    public static void triggerPollPaused(PollTaskExecutor pollTaskExecutor) {
        pollTaskExecutor.dispatchPollPaused();
    }
}
