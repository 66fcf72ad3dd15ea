/*
 * Runs a Runnable on a new thread that prepares its own Looper; returns false only for a null
 * runnable.
 */
package com.renvivel.mgutil;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil2 {
    /**
     * 在新建的带Looper的线程中执行runnable
     */
    public static boolean runOnLooperThread(final Runnable runnable) {
        if (runnable == null)
            return false;

        Thread thread = new Thread() {

            @Override
            public void run() {
                Looper.prepare();
                Handler h = new Handler();
                h.post(runnable);
                // loop() blocks, so the thread keeps running after the runnable ends unless its
                // Looper is quit.
                Looper.loop();
            }
        };
        thread.start();
        return true;
    }
}
