// Stand-in for the vendor OS's removable-app service (AIDL interface). The service is not present
// on this host, so nothing binds to it; asInterface only answers a local implementation.
package com.oplus.exsystemservice.removableapp.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemovableApp extends IInterface {
    String DESCRIPTOR = "com.oplus.exsystemservice.removableapp.aidl.IRemovableApp";

    void restoreRemovableApp(String packageName, IRemovableAppClient client, Bundle args) throws RemoteException;

    abstract class Stub extends Binder implements IRemovableApp {
        public static IRemovableApp asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IRemovableApp ? (IRemovableApp) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
