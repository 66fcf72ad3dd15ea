// Stand-in for the vendor OS's synergy payload callback (AIDL interface).
package com.oplus.synergy.engine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IReceivePayloadCallback extends IInterface {
    void onRelayPayloadReceived(String data, int payloadType) throws RemoteException;

    abstract class Stub extends Binder implements IReceivePayloadCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
