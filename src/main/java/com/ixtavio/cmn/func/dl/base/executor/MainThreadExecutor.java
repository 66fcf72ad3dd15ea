/*
 * Runs tasks on the Android main thread: inline when the caller is already on it, otherwise posted
 * through a Handler bound to the main looper. Any Throwable from a task is logged and swallowed.
 */
package com.ixtavio.cmn.func.dl.base.executor;

import android.os.Handler;
import android.os.Looper;

import com.ixtavio.cmn.an.logan.LogTool;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        // On the main thread the task finishes before execute returns; from other threads it is
        // only queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                task.run();
            } catch (Throwable tr) {
                LogTool.w("DelegateMain", "uncaughtException", tr);
            }
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } catch (Throwable tr) {
                        LogTool.w("DelegateMain", "uncaughtException", tr);
                    }
                }
            });
        }
    }
}
