/*
 * Threading and app-context helpers. A fixed pool of three threads runs BackgroundTask jobs, and
 * each result is posted through the main looper's handler so the callback runs on the UI thread.
 * Each task's state field, guarded by the task's own lock, decides whether a finished computation
 * is delivered or dropped after cancel. The context helpers get the application from
 * AppContextHolder, which must already hold a context when they are called.
 */
package com.heytap.longvideo.framework.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.AppContextHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(3);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs inline and finishes before this returns; on any other
        // thread it is queued to run later on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static <T> BackgroundTask<T> execute(BackgroundTask<T> task) {
        // The task is returned so the caller can keep it and call cancel; once all three pool
        // threads are busy, further tasks wait in the queue.
        backgroundExecutor.execute(task);
        return task;
    }

    public static Application getApplication() {
        return (Application) AppContextHolder.getInstance().getContext();
    }

    public static PreferenceHelper getLogger() {
        return PreferenceHelper.getInstance("Utils");
    }

    /**
     * Skips null or empty entries and puts " · " between kept entries, e.g. ("a", "b") gives
     * "a · b".
     */
    public static String joinNonEmpty(String... strings) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            if (!android.text.TextUtils.isEmpty(string)) {
                if (sb.length() > 0) {
                    sb.append(" \u00b7 ");
                }
                sb.append(string);
            }
        }
        return sb.toString();
    }

    public static boolean isYoliPackage(String packageName) {
        // A null or empty name falls back to this app's own package name, which is how isYoliApp
        // checks the running app.
        if (TextUtils.isEmpty(packageName)) {
            packageName = getContext().getPackageName();
        }
        return "com.coloros.yoli".equals(packageName) || "com.heytap.yoli".equals(packageName);
    }

    public static boolean isYoliApp() {
        return isYoliPackage(null);
    }

    public static Context getContext() {
        return getApplication();
    }

    public static void postToMainThread(Runnable mRunnable) {
        mainHandler.post(mRunnable);
    }

    public static void postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public interface ResultCallback<T> {

        void onResult(T result);
    }

    public static abstract class BackgroundTask<Result> implements Runnable {

        private static final int stateIdle = 0;
        private static final int stateDone = 1;
        private static final int stateCancelled = 2;
        private static final int stateFailed = 3;
        private ResultCallback<Result> callback;
        private volatile int state;


        public abstract Result doInBackground();

        public BackgroundTask(ResultCallback<Result> callback) {
            this.state = stateIdle;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                Result result = doInBackground();
                // The check and the switch to done share the lock with cancel. A task cancelled
                // before this point never posts its result, but a cancel after it does not stop a
                // callback that is already posted.
                synchronized (this) {
                    if (state != stateIdle) {
                        return;
                    }
                    state = stateDone;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, so a null callback would throw there rather
                        // than in the pool.
                        callback.onResult(result);
                    }
                });
            } catch (Throwable throwable) {
                Log.e("ThreadUtils", "BackgroundTask failed", throwable);
                // A task cancelled while doInBackground was running keeps its cancelled state
                // instead of becoming failed.
                if (state != stateIdle) {
                    return;
                }
                // A failure is logged and recorded; the callback is never invoked, so callers
                // cannot tell a failure from a result that never arrives.
                state = stateFailed;
            }
        }

        public void cancel() {
            synchronized (this) {
                state = stateCancelled;
            }
        }

        public boolean isCancelled() {
            return state == stateCancelled;
        }

        public boolean isFinished() {
            // True after done, cancelled or failed alike; isCancelled tells cancellation apart.
            return state != stateIdle;
        }
    }
}
