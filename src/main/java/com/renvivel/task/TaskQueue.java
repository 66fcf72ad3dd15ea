/*
 * Runs TaskRequests one after another, each on its own LoaderTask launched from the main thread,
 * and can cancel the rest. start fills the queue and runs the first request. Each task's
 * completion callback polls the next request, or clears running when none is left. running and
 * cancelled together decide whether start and cancel take effect, and the current LoaderTask is
 * kept so cancel can interrupt it.
 */
package com.renvivel.task;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.renvivel.mgutil.MainThreadUtils;
import com.renvivel.mgutil.SourceKitLogger;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

public class TaskQueue {

    /**
     * Once set, runTask launches nothing more, so pending dispatches stop; startQueue resets it.
     */
    public boolean cancelled = false;

    /**
     * True from a successful startQueue until the last task completes; start is rejected while it
     * is set.
     */
    private boolean running = false;

    @NonNull
    private final Queue<TaskRequest> queue = new LinkedList<>();

    /**
     * The LoaderTask currently executing, or null between tasks.
     */
    private LoaderTask loader;


    public static TaskRequest takeNextTask(TaskQueue self) {
        return self.pollTask();
    }

    @SuppressWarnings("unchecked")
    private TaskRequest pollTask() {
        Collection<TaskRequest> collection = getQueue();
        if (collection == null || !(collection instanceof Queue)) {
            return null;
        }
        return ((Queue<TaskRequest>) getQueue()).poll();
    }

    public boolean isRunning() {
        return running;
    }

    public void cancelIfActive() {
        if (!cancelled) {
            cancel();
        }
    }

    /**
     * Returns false if the queue was never started, has finished, or was already cancelled.
     * Otherwise it empties pending requests and cancels the running AsyncTask with interruption,
     * so its callback gets onMainResult instead of onResult.
     */
    public boolean cancel() {
        if (!isRunning() || cancelled) {
            return false;
        }
        cancelled = true;
        getQueue().clear();
        if (this.loader != null) {
            this.loader.cancel(true);
        }
        return true;
    }

    public static LoaderTask setLoader(TaskQueue self, LoaderTask loader) {
        self.loader = loader;
        return loader;
    }

    private boolean startQueue(Executor executor, @NonNull List<TaskRequest> requests) {
        // An empty list is logged and rejected without touching any state. Otherwise flags are
        // reset and the queue is refilled from the list before the first request is taken.
        if (requests.isEmpty()) {
            SourceKitLogger.d("QueueTask", "startInternal empty");
            return false;
        }

        this.cancelled = false;
        this.running = true;

        getQueue().clear();
        getQueue().addAll(requests);
        TaskRequest taskRequest = pollTask();
        if (taskRequest != null) {
            runTask(executor, taskRequest);
            return true;
        }
        return false;
    }

    public static void dispatch(TaskQueue self, Executor executor, TaskRequest taskRequest) {
        self.runTask(executor, taskRequest);
    }

    public static boolean setRunning(TaskQueue self, boolean running) {
        self.running = running;
        return running;
    }

    public Collection<TaskRequest> getQueue() {
        return queue;
    }

    public boolean start(Executor executor, @NonNull List<TaskRequest> requests) {
        if (isRunning()) {
            return false;
        }
        return startQueue(executor, requests);
    }

    @SuppressLint("StaticFieldLeak")
    private void runTask(final Executor executor, final TaskRequest request) {
        if (cancelled) return;

        if (request != null) {
            if (MainThreadUtils.isMainThread()) {
                setLoader(this, new LoaderTask());
                loader.execute(executor, request, new LoaderTask.CompleteListener2() {
                    @Override
                    public void onComplete() {
                        // Clearing the loader first leaves cancel nothing to interrupt between
                        // tasks. Then the next request runs, or running is cleared so the queue
                        // can be started again.
                        setLoader(TaskQueue.this, null);
                        TaskRequest nextTask = takeNextTask(TaskQueue.this);
                        if (nextTask != null) {
                            dispatch(TaskQueue.this, executor, nextTask);
                        } else {
                            setRunning(TaskQueue.this, false);
                        }
                    }
                });
            } else {
                MainThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(TaskQueue.this, executor, request);
                    }
                });
            }
        }
    }
}
