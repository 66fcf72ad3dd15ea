package com.android.dlna.service.sdk;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Callback of the device's DLNA service about playback on the connected renderer. The app only
 * implements it (through {@link Stub}); the service's binder protocol for it is not in the tree,
 * so it is a local binder without remote calls.
 */
public interface IDeviceControlListener extends android.os.IInterface {

    void onStart() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onCompletion() throws RemoteException;

    void onError(ErrorInfo errorInfo) throws RemoteException;

    void onSeekComplete(int percent) throws RemoteException;

    void onInfo(Bundle bundle) throws RemoteException;

    void onLoading() throws RemoteException;

    void onPlayMediaTypeChange(int mediaType) throws RemoteException;

    void onPositionUpdate(long duration, long position) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IDeviceControlListener {
        private static final String DESCRIPTOR = "com.android.dlna.service.sdk.IDeviceControlListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
