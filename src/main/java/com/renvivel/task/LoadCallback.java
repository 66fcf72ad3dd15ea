/*
 * Hooks LoaderTask calls: onStart, onProgress and onResult on the UI thread, onBackgroundResult on
 * the worker after load, onMainResult on cancellation.
 */
package com.renvivel.task;

import androidx.annotation.MainThread;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

public abstract class LoadCallback<ResultType> {

    @UiThread
    public void onStart() {

    }

    @UiThread
    public abstract void onResult(ResultType result);

    @UiThread
    public void onProgress(Integer... values) {

    }

    @WorkerThread
    public void onBackgroundResult(ResultType result) {

    }

    @MainThread
    public void onMainResult(ResultType result) {

    }

}
