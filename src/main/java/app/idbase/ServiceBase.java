package app.idbase;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A client of a bound identifier service: it binds with the subclass's intent and waits (up to
 * BIND_WAIT_MS) for the connection to hand over the service; without a service, or with useLocal
 * set, identifiers are looked up locally.
 */
public abstract class ServiceBase {
    public static final long BIND_WAIT_MS = 3000L;

    public final Object lock = new Object();
    public ServiceConnection connection;
    public volatile Object service;
    public boolean useLocal;
    public String packageName;
    public String action;

    public final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            service = null;
        }
    };

    public abstract Intent createBindIntent();

    public abstract void initSdk(Context context, String source, String str);

    public abstract boolean isSupported(String str);

    public abstract boolean isEnabled(String str);

    public abstract String getIdentifier(String str);

    /** Binds the service for the caller's package, waiting for the connection. */
    public void bind(Context context) {
        packageName = context.getPackageName();
        boolean bound;
        try {
            bound = context.bindService(createBindIntent(), connection, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            bound = false;
        }
        if (!bound) {
            useLocal = true;
            return;
        }
        synchronized (lock) {
            if (service == null) {
                try {
                    lock.wait(BIND_WAIT_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** The identifier without the service: none is held on this device. */
    public String queryLocal(String str) {
        return "";
    }
}
