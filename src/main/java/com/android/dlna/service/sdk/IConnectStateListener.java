package com.android.dlna.service.sdk;

import android.os.RemoteException;

/**
 * Callback of the device's DLNA service when a renderer connects or disconnects. The app only
 * implements it (through {@link Stub}); the service's binder protocol for it is not in the tree,
 * so it is a local binder without remote calls.
 */
public interface IConnectStateListener extends android.os.IInterface {

    void onConnect(DeviceInfo deviceInfo) throws RemoteException;

    void onDisconnect(DeviceInfo deviceInfo) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IConnectStateListener {
        private static final String DESCRIPTOR = "com.android.dlna.service.sdk.IConnectStateListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
