/*
 * Wraps a caller's restore listener so it is called at most once, with a timeout result if nothing
 * arrives within 30 seconds. The constructor records the start time and schedules that timeout;
 * onRestoreFinished lets only its first call through and passes the result to the wrapped listener
 * on an I/O pool thread, with costTime filled in.
 */
package com.ixtavio.cmn.third.restore.app.impl;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.third.restore.app.api.params.IRestoreAppListener;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppResponse;

import java.util.concurrent.TimeUnit;

public class RestoreAppCallback extends IRestoreAppListener {

    private volatile boolean finished = false;
    /**
     * Static, so every callback instance shares this one lock when checking its own flag.
     */
    private static final Object lock = new Object();
    private IRestoreAppListener listener;
    private String pkgName;
    private long startTime;

    public RestoreAppCallback(final String pkgName, IRestoreAppListener listener) {
        this.pkgName = pkgName;
        this.listener = listener;
        startTime = System.currentTimeMillis();

        // report a timeout if no result arrives within 30 seconds
        ThreadPoolTool.scheduleTask(new Runnable() {
            @Override
            public void run() {
                RestoreAppResponse restoreAppResponse = new RestoreAppResponse(pkgName, null);
                onRestoreFinished(10008, "time out", restoreAppResponse);
            }
        }, 30, TimeUnit.SECONDS);
    }

    @Override
    public void onRestoreFinished(final int code, final String msg, final RestoreAppResponse restoreAppResponse) {
        synchronized (lock) {
            // Whichever comes first, the real result or the timeout task, sets the flag; later
            // calls return here, so the listener is not called twice.
            if (finished) return;
            finished = true;
        }

        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                RestoreAppResponse newResponse;
                // A null response is replaced by one carrying only the package name, so costTime
                // can always be set.
                if (restoreAppResponse == null) {
                    newResponse = new RestoreAppResponse(pkgName, null);
                } else {
                    newResponse = restoreAppResponse;
                }
                newResponse.costTime = System.currentTimeMillis() - startTime;

                LogTool.i("InnerRestoreAppListener", "onRestoreFinished code:" + code + " msg:" + msg + " restoreAppResponse:" + newResponse);
                listener.onRestoreFinished(code, msg, newResponse);
            }
        });
    }
}
