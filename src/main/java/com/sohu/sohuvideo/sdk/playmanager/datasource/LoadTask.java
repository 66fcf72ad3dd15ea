/*
 * Abstract Runnable holding two atomic flags that any thread can read: a cancel flag that is only
 * ever set and never cleared, and a running flag toggled through setRunning.
 */
package com.sohu.sohuvideo.sdk.playmanager.datasource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LoadTask implements Runnable {

    private AtomicBoolean canceled = new AtomicBoolean(false);
    private AtomicBoolean isRunning = new AtomicBoolean(false);

    public void canceled() {
        canceled.set(true);
    }

    public boolean isCanceled() {
        return canceled.get();
    }

    public boolean isRunning() {
        return isRunning.get();
    }

    public void setRunning(boolean running) {
        isRunning.set(running);
    }
}
