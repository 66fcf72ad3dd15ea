package com.android.dlna.service.sdk;

import android.os.RemoteException;

import java.util.List;

/**
 * The device's DLNA casting service, which the app binds to. The service lives on the vendor's
 * devices only and its binder protocol (transaction codes) is not in the tree: {@link
 * Stub#asInterface} answers a local implementation when the binder holds one and null for a
 * remote binder, which the app treats as "no DLNA service".
 */
public interface IDlnaService extends android.os.IInterface {

    void registerConnectStateListener(IConnectStateListener listener) throws RemoteException;

    void unregisterConnectStateListener(IConnectStateListener listener) throws RemoteException;

    void registerControlListener(IDeviceControlListener listener) throws RemoteException;

    void unregisterControlListener(IDeviceControlListener listener) throws RemoteException;

    void registerPermissionResultListener(IDlnaPermissionResultListener listener) throws RemoteException;

    void unregisterPermissionResultListener(IDlnaPermissionResultListener listener) throws RemoteException;

    List<DeviceInfo> getConnectedDevice() throws RemoteException;

    boolean hasDeviceConnected() throws RemoteException;

    boolean checkHasPermission() throws RemoteException;

    void checkShowPermission() throws RemoteException;

    int getPlayState() throws RemoteException;

    long getCurrentProgress() throws RemoteException;

    String getEngineName() throws RemoteException;

    void startPlayMedia(MediaSource source) throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void seekTo(int msec) throws RemoteException;

    void setVolume(int volume) throws RemoteException;

    void stop() throws RemoteException;

    abstract class Stub extends android.os.Binder implements IDlnaService {
        private static final String DESCRIPTOR = "com.android.dlna.service.sdk.IDlnaService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IDlnaService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDlnaService) {
                return (IDlnaService) iin;
            }
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
