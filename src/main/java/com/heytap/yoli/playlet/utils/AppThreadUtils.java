/*
 * Static helpers for running code on the main thread or on a shared three-thread pool, reaching
 * the application context, checking the app's package name and joining labels. BackgroundTask is
 * the bridge between the two threads: executeTask queues it on the pool, where doInBackground
 * runs, and the result is then posted to its callback through the shared main-thread Handler. A
 * task moves from pending to exactly one of completed, cancelled or failed. cancel() only stops
 * delivery if it happens before the background work returns.
 */
package com.heytap.yoli.playlet.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.AppContextHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppThreadUtils {

    /**
     * One Handler on the main looper, shared by every post here and by BackgroundTask result
     * delivery.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * At most three tasks run at the same time, and further tasks wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    // cannot be instantiated
    private AppThreadUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String joinNonEmpty(String... texts) {
        StringBuilder builder = new StringBuilder();
        // Separators are added only between non-empty items, so a trailing empty item leaves
        // none: ("a", "b", "") gives "a · b". All-empty or no input gives "".
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i];
            // TextUtils.isEmpty is also true for null, so ("a", null, "c") gives "a · c".
            if (TextUtils.isEmpty(text)) {
                // skip this one.
                continue;
            }
            if (builder.length() > 0) {
                builder.append(" · ");
            }
            builder.append(text);
        }
        return builder.toString();
    }

    public static boolean isYoliPackage(String packageName) {
        // A null or empty name falls back to the running app's own package name.
        if(TextUtils.isEmpty(packageName)) {
            packageName = getContext().getPackageName();
        }
        // True only for an exact match with one of these two names.
        return "com.coloros.yoli".equals(packageName)
                || "com.heytap.yoli".equals(packageName);
    }

    public static boolean isYoliPackage() {
        return isYoliPackage(null);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Runs synchronously when the caller is already on the main thread, so the work is done by
        // the time this returns. Otherwise it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void postToMainThread(Runnable runnable) {
        // Always queued, even from the main thread, so it runs after the current message finishes.
        MAIN_HANDLER.post(runnable);
    }

    public static void postToMainThreadDelayed(Runnable runnable, long delay) {
        MAIN_HANDLER.postDelayed(runnable, delay);
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * Returns the same task so that the caller can cancel it later.
     */
    public static <T> AppThreadUtils.BackgroundTask<T> executeTask(AppThreadUtils.BackgroundTask<T> task) {
        EXECUTOR.execute(task);
        return task;
    }

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Application getApplication(){
        // Casts the holder's application to Application.
        return (Application) AppContextHolder.getHolder().getApplication();
    }

    public static abstract class BackgroundTask<Result> implements Runnable {
        public BackgroundTask(ResultCallback<Result> callback) {
            this.callback = callback;
        }

        private static final int STATE_PENDING = 0;
        private static final int STATE_COMPLETED = 1;
        private static final int STATE_CANCELLED = 2;
        private static final int STATE_FAILED = 3;

        /**
         * Volatile so that isCancelled and isFinished see the latest state from any thread.
         */
        private volatile int state = STATE_PENDING;

        private AppThreadUtils.ResultCallback<Result> callback;

        public abstract Result doInBackground();

        @Override
        public void run() {
            try {
                final Result result = doInBackground();
                // The check and the set share a lock with cancel(). If cancel() runs first, the
                // result is dropped. If it runs later, the callback is already posted and still
                // fires.
                synchronized (this) {
                    if(state != STATE_PENDING) {
                        return;
                    }
                    state = STATE_COMPLETED;
                }
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback is invoked on the main thread.
                        getCallback(BackgroundTask.this).onResult(result);
                    }
                });
            } catch(Throwable e) {
                // Exceptions from doInBackground are logged and swallowed, and the callback is
                // never called.
                Log.e("AppThreadUtils", "BackgroundTask failed", e);
                if(state != STATE_PENDING) {
                    return;
                }
                // Marked failed only if the task was still pending.
                state = STATE_FAILED;
            }
        }

        public void cancel() {
            synchronized (this) {
                state = STATE_CANCELLED;
            }
        }

        public boolean isCancelled() {
            return state == STATE_CANCELLED;
        }

        public boolean isFinished() {
            // True once the task is completed, cancelled or failed.
            return state != STATE_PENDING;
        }

        public static AppThreadUtils.ResultCallback getCallback(BackgroundTask task) {
            return task.callback;
        }
    }
}
