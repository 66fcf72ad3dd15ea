package com.oplus.dcc.internal.base.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.oplus.dcc.internal.common.utils.AppLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * The {@link AidlServiceHolder} that {@link AidlServiceHolder#create} gives: {@link #get} binds the
 * service named by action and package when not bound yet and, off the main thread, waits a
 * while for the connection; it gives null when the service cannot be bound or does not answer
 * in time. A lost connection is bound again on the next get.
 */
class AidlServiceHolderImpl<T> extends AidlServiceHolder<T> {

    private static final String TAG = "AidlServiceHolder";
    private static final long BIND_TIMEOUT_MS = 3000L;

    private final Context context;
    private final String action;
    private final String targetPackage;
    private final Function<IBinder, T> converter;

    private volatile T service;
    private volatile CountDownLatch connectLatch;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder == null ? null : converter.apply(binder);
            CountDownLatch latch = connectLatch;
            if (latch != null) {
                latch.countDown();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            synchronized (AidlServiceHolderImpl.this) {
                bound = false;
            }
        }

        @Override
        public void onBindingDied(ComponentName name) {
            disconnect();
        }

        @Override
        public void onNullBinding(ComponentName name) {
            CountDownLatch latch = connectLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
    };

    AidlServiceHolderImpl(Context context, String action, String targetPackage, Function<IBinder, T> converter) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.action = action;
        this.targetPackage = targetPackage;
        this.converter = converter;
    }

    @Override
    public synchronized void disconnect() {
        if (bound) {
            try {
                context.unbindService(connection);
            } catch (Throwable e) {
                AppLogger.e(TAG, "unbind failed: " + e);
            }
        }
        bound = false;
        service = null;
    }

    @Override
    public T get() {
        T current = service;
        if (current != null) {
            return current;
        }
        CountDownLatch latch;
        synchronized (this) {
            if (context == null) {
                return null;
            }
            if (!bound) {
                latch = new CountDownLatch(1);
                connectLatch = latch;
                Intent intent = new Intent(action);
                intent.setPackage(targetPackage);
                try {
                    bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                } catch (Throwable e) {
                    AppLogger.e(TAG, "bind failed: " + e);
                    bound = false;
                }
                if (!bound) {
                    return null;
                }
            } else {
                latch = connectLatch;
            }
        }
        if (latch != null && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                latch.await(BIND_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return service;
    }
}
