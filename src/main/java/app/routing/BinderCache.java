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
     * Plain HashMap with no locking; death notifications arrive on a binder thread, so concurrent
     * access needs care.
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

    private void removeBinder(String componentName) {
        this.binders.remove(componentName);
        Logger.d(TAG, "unregister cached binder\uff1a " + componentName);
    }

    /**
     * A later call with the same name replaces the earlier binder, yet the earlier binder's death
     * recipient stays linked and will still remove the entry under that name.
     */
    public void cacheBinder(final String componentName, IBinder binder) {
        this.binders.put(componentName, binder);
        try {
            // If linking fails because the binder is already dead, the entry stays cached and is
            // never removed automatically.
            binder.linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public final void binderDied() {
                    BinderCache.this.removeBinder(componentName);
                }
            }, 0);
        } catch (RemoteException e) {
            Logger.e(TAG, e.toString());
        }
    }

    public IBinder getBinder(String componentName) {
        return this.binders.get(componentName);
    }
}
