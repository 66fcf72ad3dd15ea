// Stand-in for the vendor OS's synergy relay service (AIDL interface); only a service in this
// process can be reached: asInterface gives null for a remote binder.
package com.oplus.synergy.engine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRelayService extends IInterface {
    void registerReceiveDataCallback(IReceivePayloadCallback callback) throws RemoteException;

    int checkChannelStatus() throws RemoteException;

    void sendRelayData(int channelType, ISendDataCallback callback, String data) throws RemoteException;

    void triggerRelay(String type, boolean status) throws RemoteException;

    abstract class Stub extends Binder implements IRelayService {
        public static IRelayService asInterface(IBinder binder) {
            return binder instanceof IRelayService ? (IRelayService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
