package com.cyvenor.task;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs tasks on an executor and reports each stage to the task's callback: onStart, a cached
 * result if the task's cache holds one, then onRequest/onFinish on the worker thread and
 * onResponse plus onComplete or onFailure on the main thread.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class TaskEngine {
    private static ExecutorService defaultExecutor;

    private final ExecutorService executor;
    private final boolean interruptOnCancel;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TaskHandle> running = new ArrayList<>();

    public TaskEngine() {
        this(null, false);
    }

    /**
     * @param executor          where the tasks run; null uses a shared cached pool
     * @param interruptOnCancel whether cancel interrupts tasks already running
     */
    public TaskEngine(@Nullable ExecutorService executor, boolean interruptOnCancel) {
        this.executor = executor != null ? executor : sharedExecutor();
        this.interruptOnCancel = interruptOnCancel;
    }

    private static synchronized ExecutorService sharedExecutor() {
        if (defaultExecutor == null) {
            defaultExecutor = Executors.newCachedThreadPool();
        }
        return defaultExecutor;
    }

    public <Param, ResultType> TaskHandle submit(@NonNull Task2<Param, ResultType> task) {
        List<Task2<Param, ResultType>> list = new ArrayList<>();
        list.add(task);
        return submit(list, null);
    }

    public <Param, ResultType> TaskHandle submit(@NonNull List<? extends Task2<Param, ResultType>> tasks,
                                                 @Nullable TaskContext context) {
        final TaskHandle handle = new TaskHandle();
        handle.setPending(tasks.size());
        synchronized (running) {
            running.add(handle);
        }
        final TaskContext taskContext = new TaskContext(context != null ? context.getContext() : null, handle);
        for (final Task2<Param, ResultType> task : tasks) {
            final ResultCallback<ResultType> callback = task.getCallback();
            task.setCompleted(false);
            if (callback != null) {
                runOnMain(callback::onStart);
            }
            try {
                final AtomicBoolean claimed = new AtomicBoolean();
                FutureTask<Void> future = new FutureTask<Void>(() -> {
                    if (claimed.compareAndSet(false, true)) {
                        runTask(handle, taskContext, task);
                    }
                }, null) {
                    @Override
                    protected void done() {
                        if (isCancelled() && claimed.compareAndSet(false, true)) {
                            deliverCancelled(handle, task, null, null, null);
                        }
                    }
                };
                executor.execute(future);
                handle.addFuture(future);
            } catch (RejectedExecutionException e) {
                deliver(handle, task, null, null, e);
            }
        }
        return handle;
    }

    private <Param, ResultType> void runTask(TaskHandle handle, TaskContext context, Task2<Param, ResultType> task) {
        final ResultCallback<ResultType> callback = task.getCallback();
        if (handle.isCancelled() || (callback != null && callback.isCancelled())) {
            deliverCancelled(handle, task, null, null, null);
            return;
        }
        final Param param = task.getParam();
        final ResultCache<Param, ResultType> cache = task.getCache();
        if (cache != null && callback != null) {
            try {
                if (cache.contains(param)) {
                    final ResultType cached = cache.load(param);
                    if (cached != null) {
                        runOnMain(() -> {
                            if (!handle.isCancelled()) {
                                callback.handleCache(cached);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ResultType value = null;
        Object extra = null;
        Throwable error = null;
        try {
            TaskWorker<Param, ResultType> worker = task.getWorker();
            if (worker == null) {
                throw new IllegalStateException("task without worker");
            }
            TaskResult2<ResultType> result = worker.run(context, param);
            if (result != null) {
                value = result.value;
                extra = result.extra;
                error = result.error;
            }
        } catch (Throwable t) {
            error = t;
        }
        if (handle.isCancelled()) {
            deliverCancelled(handle, task, value, extra, error);
            return;
        }
        if (callback != null) {
            try {
                callback.onRequest(value, extra, error);
                callback.onFinish(value, extra, error);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (cache != null && value != null && !callback.isFailure(value, extra, error)) {
                try {
                    cache.save(param, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        deliver(handle, task, value, extra, error);
    }

    private <Param, ResultType> void deliver(final TaskHandle handle, final Task2<Param, ResultType> task,
                                             final ResultType value, final Object extra, final Throwable error) {
        runOnMain(() -> {
            ResultCallback<ResultType> callback = task.getCallback();
            if (handle.isCancelled() || (callback != null && callback.isCancelled())) {
                finishCancelled(handle, task, value, extra, error);
                return;
            }
            task.setCompleted(true);
            finish(handle);
            if (callback == null) {
                return;
            }
            callback.onResponse(value, extra, error);
            callback.onResult(value);
            if (callback.isFailure(value, extra, error)) {
                callback.onFailure(value, extra, error);
            } else {
                callback.onComplete(value, extra, error);
            }
        });
    }

    private <Param, ResultType> void deliverCancelled(final TaskHandle handle, final Task2<Param, ResultType> task,
                                                      final ResultType value, final Object extra, final Throwable error) {
        runOnMain(() -> finishCancelled(handle, task, value, extra, error));
    }

    private <Param, ResultType> void finishCancelled(TaskHandle handle, Task2<Param, ResultType> task,
                                                     ResultType value, Object extra, Throwable error) {
        finish(handle);
        ResultCallback<ResultType> callback = task.getCallback();
        if (callback != null) {
            callback.onCancel();
            callback.onCancelled(value, extra, error);
        }
    }

    private void finish(TaskHandle handle) {
        if (handle.finishOne()) {
            synchronized (running) {
                running.remove(handle);
            }
        }
    }

    /**
     * Cancels one batch; a null handle cancels every batch this engine still runs.
     */
    public void cancel(@Nullable TaskHandle handle) {
        if (handle != null) {
            handle.cancel(interruptOnCancel);
            return;
        }
        List<TaskHandle> all;
        synchronized (running) {
            all = new ArrayList<>(running);
            running.clear();
        }
        for (Iterator<TaskHandle> it = all.iterator(); it.hasNext(); ) {
            it.next().cancel(interruptOnCancel);
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
