package app.analytics4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds a device-id service, waits for the connection and reads one value from it through the
 * callback, then unbinds. connect() blocks, so it answers null on the main thread, and null when
 * the bind fails, times out or the call throws.
 *
 * @param <RESULT> what the service call answers
 */
public class ServiceConnector<RESULT> {

    private static final long TIMEOUT_SECONDS = 10;

    private final Context context;
    private final Intent intent;
    private final ServiceCallback<?, RESULT> callback;

    public <SERVICE> ServiceConnector(Context context, Intent intent, ServiceCallback<SERVICE, RESULT> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    public RESULT connect() {
        if (context == null || intent == null || callback == null
                || Looper.getMainLooper() == Looper.myLooper()) {
            return null;
        }
        return connect(callback);
    }

    private <SERVICE> RESULT connect(ServiceCallback<SERVICE, RESULT> cb) {
        final CountDownLatch latch = new CountDownLatch(1);
        final Object[] holder = new Object[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    holder[0] = cb.asInterface(service);
                } catch (Throwable ignored) {
                    // the service stays null
                } finally {
                    latch.countDown();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                latch.countDown();
            }
        };
        boolean bound = false;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!bound || !latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                return null;
            }
            @SuppressWarnings("unchecked")
            SERVICE service = (SERVICE) holder[0];
            return cb.invoke(service);
        } catch (Throwable th) {
            return null;
        } finally {
            if (bound) {
                try {
                    context.unbindService(connection);
                } catch (Throwable ignored) {
                    // already unbound
                }
            }
        }
    }

    /**
     * Turns the bound binder into the service interface, and reads the value from it.
     */
    public interface ServiceCallback<SERVICE, RESULT> {
        SERVICE asInterface(IBinder service);

        RESULT invoke(SERVICE service) throws RemoteException;
    }
}
