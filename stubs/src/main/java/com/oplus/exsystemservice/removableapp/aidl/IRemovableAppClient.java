// Stand-in for the vendor OS's removable-app service callback (AIDL interface).
package com.oplus.exsystemservice.removableapp.aidl;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemovableAppClient extends IInterface {
    void onRestoreFinished(int resultCode, String packageName, Intent intent) throws RemoteException;

    abstract class Stub extends Binder implements IRemovableAppClient {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
