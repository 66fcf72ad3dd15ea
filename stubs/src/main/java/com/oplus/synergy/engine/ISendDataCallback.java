// Stand-in for the vendor OS's synergy send callback (AIDL interface).
package com.oplus.synergy.engine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISendDataCallback extends IInterface {
    void onRelayDataSent() throws RemoteException;

    void onSendRelayDataFailed(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements ISendDataCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
