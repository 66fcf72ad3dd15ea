package app.routing;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class BinderCache {
    private static final String TAG = "Prinodor->BinderCache";
    private volatile static BinderCache instance;
    /**
     * Plain HashMap guarded by this instance's lock; death notifications arrive on a binder thread.
     */
    private final Map<String, IBinder> binders = new HashMap<>();

    public static BinderCache getInstance() {
        if (instance == null) {
            synchronized (BinderCache.class) {
                if (instance == null) {
                    instance = new BinderCache();
                }
            }
        }
        return instance;
    }

    private synchronized void removeBinder(String componentName) {
        this.binders.remove(componentName);
        Logger.d(TAG, "unregister cached binder\uff1a " + componentName);
    }

    /**
     * A later call with the same name replaces the earlier binder; the earlier binder's death
     * recipient only removes the entry while it still holds that earlier binder.
     */
    public synchronized void cacheBinder(final String componentName, final IBinder binder) {
        this.binders.put(componentName, binder);
        try {
            // If linking fails because the binder is already dead, the entry is removed again.
            binder.linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public final void binderDied() {
                    synchronized (BinderCache.this) {
                        if (BinderCache.this.binders.get(componentName) == binder) {
                            BinderCache.this.removeBinder(componentName);
                        }
                    }
                }
            }, 0);
        } catch (RemoteException e) {
            Logger.e(TAG, e.toString());
            removeBinder(componentName);
        }
    }

    public synchronized IBinder getBinder(String componentName) {
        return this.binders.get(componentName);
    }
}
