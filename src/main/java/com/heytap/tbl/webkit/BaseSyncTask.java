/*
 * Declares a deprecated abstract Runnable whose sync lifecycle methods subclasses supply; the
 * constructor ignores its arguments, run does nothing, and cloning always throws.
 */
package com.heytap.tbl.webkit;

import android.content.Context;

@Deprecated
abstract class BaseSyncTask implements Runnable {

    public BaseSyncTask(Context context, String taskName) {
    }

    abstract public void resetSync();

    abstract public void startSync();

    abstract public void stopSync();

    public abstract void sync();

    public void run() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException("doesn't implement Cloneable");
    }
}
