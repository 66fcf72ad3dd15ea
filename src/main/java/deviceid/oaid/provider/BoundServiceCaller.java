/*
 * Binds a service, waits on the calling thread until it connects, then reads a result from it and
 * unbinds. The adapter turns the binder into a service object inside onServiceConnected, and turns
 * that object into the result back on the fetching thread. A one-count latch links the two: the
 * connect, disconnect, null-binding and binding-died callbacks all release it. The latch is
 * created once per instance, so a second fetch on the same caller does not wait.
 */
package deviceid.oaid.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class BoundServiceCaller<SERVICE, RESULT> {

    /** context used to bind the service */
    public final Context context;

    /** intent of the service to bind */
    public final Intent intent;

    /**
     * Shared with each ServiceConnector so that the connection callback can convert the binder.
     */
    public final ServiceAdapter<SERVICE, RESULT> adapter;

    /** to await the result */
    public final CountDownLatch latch;

    public BoundServiceCaller(Context ctx, Intent intent, ServiceAdapter<SERVICE, RESULT> adapter) {
        this.context = ctx;
        this.intent = intent;
        this.adapter = adapter;

        latch = new CountDownLatch(1);
    }

    /**
     * Returns null on the main thread, when the bind is refused, when binding or waiting throws,
     * or when extraction throws. Every path that reaches a bind attempt unbinds the connector
     * before returning.
     */
    public RESULT fetch() {
        // waiting on the latch must not block the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Connection callbacks arrive on the main thread, so waiting there would block the
            // very callback that releases the latch.
            return null;
        }

        ServiceConnector connector = null;
        try {
            connector = new ServiceConnector(latch, adapter);
            // A refused bind returns null without waiting on the latch.
            if (!context.bindService(intent, connector, Context.BIND_AUTO_CREATE)) {
                unbindConnection(connector);
                return null;
            }

            // wait until the service connects or disconnects
            latch.await();
        } catch (Throwable th) {
            th.printStackTrace();
            unbindConnection(connector);
            // we failed to bind
            return null;
        }
        try {
            // The service is still null when the latch was released by a disconnect, a null
            // binding, a dead binding or a failed conversion; the adapter then receives null.
            return adapter.extractResult(connector.service);
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            unbindConnection(connector);
        }
        // we failed to fetch
        return null;
    }

    /**
     * A null connector, which happens when the constructor threw, is skipped; errors from
     * unbinding are only printed.
     */
    public final void unbindConnection(ServiceConnector connector) {
        if (connector != null) {
            try {
                context.unbindService(connector);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * asService runs inside onServiceConnected, while extractResult runs later on the thread that
     * called fetch.
     */
    public interface ServiceAdapter<L, R> {
        L asService(IBinder binder);

        R extractResult(L service);
    }

    /** ServiceConnection that keeps the bound service */
    public class ServiceConnector implements ServiceConnection {

        /** released once the service connects or disconnects */
        public final CountDownLatch latch;

        public final ServiceAdapter<SERVICE, RESULT> adapter;

        /**
         * Written only by onServiceConnected and read by fetch after the latch opens.
         */
        @Nullable
        public SERVICE service;

        public ServiceConnector(CountDownLatch latch, ServiceAdapter<SERVICE, RESULT> adapter) {
            this.latch = latch;
            this.adapter = adapter;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            String tag = LogConstants.TAG;
            Objects.toString(name);

            try {
                // If conversion throws, service stays null but the finally block still releases
                // the latch.
                service = adapter.asService(binder);
            } catch (Throwable th) {
                th.printStackTrace();
                String errorTag = LogConstants.TAG;
            } finally {
                try {
                    latch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onNullBinding(ComponentName name) {
            // Releasing here keeps fetch from waiting forever when the service returns no binder.
            latch.countDown();
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // Releasing here keeps fetch from waiting forever when the binding dies before a
            // result is read.
            latch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            String tag = LogConstants.TAG;
            Objects.toString(name);

            try {
                latch.countDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
