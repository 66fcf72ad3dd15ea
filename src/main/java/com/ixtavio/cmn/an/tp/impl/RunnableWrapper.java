package com.ixtavio.cmn.an.tp.impl;

import android.os.Handler;
import android.os.Looper;

import com.ixtavio.cmn.an.tp.callback.CallOn;
import com.ixtavio.cmn.an.tp.callback.IComplete;
import com.ixtavio.cmn.an.tp.callback.IError;
import com.ixtavio.cmn.an.tp.callback.ISucess;

import java.util.concurrent.Callable;

/**
 * Runs a task's runnable or callable and reports its result, error and completion to the callbacks
 * of its ThreadConfig, on the pool thread or on the main thread as CallOn says. The config's values
 * are copied at construction, since the submitting thread resets its config right after.
 */
public class RunnableWrapper implements Runnable {
    private static Handler sMainHandler;

    private final Runnable mRunnable;
    private final Callable mCallable;
    private final ISucess mSucess;
    private final IComplete mComplete;
    private final IError mError;
    private final CallOn mCallOn;

    public RunnableWrapper(ThreadConfig config) {
        mRunnable = config.mRunnable;
        mCallable = config.mCallable;
        mSucess = config.mSucess;
        mComplete = config.mComplete;
        mError = config.mError;
        mCallOn = config.mCallOn == null ? CallOn.THREAD : config.mCallOn;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            if (mRunnable != null) {
                mRunnable.run();
            } else if (mCallable != null) {
                final Object result = mCallable.call();
                if (mSucess != null) {
                    deliver(() -> mSucess.onSucess(result));
                }
            }
        } catch (final Throwable t) {
            if (mError != null) {
                deliver(() -> mError.onError(t));
            }
        } finally {
            if (mComplete != null) {
                deliver(mComplete::onComplete);
            }
        }
    }

    private void deliver(Runnable callback) {
        if (mCallOn == CallOn.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler().post(callback);
        } else {
            callback.run();
        }
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
