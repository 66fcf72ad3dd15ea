package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder contract for the connection to a cast device: connected, disconnected, its description
 * changed, an error, and the talkback state. Descriptor, codes and argument order must match on
 * both ends.
 */
public interface IConnectStateListener extends IInterface {

    void alterDeviceInfo(DeviceInfo deviceInfo) throws RemoteException;

    void onConnect(DeviceInfo deviceInfo) throws RemoteException;

    void onDisconnect(DeviceInfo deviceInfo) throws RemoteException;

    void onError(ErrorInfo error) throws RemoteException;

    void onTalkbackStatus(int status) throws RemoteException;

    abstract class Stub extends Binder implements IConnectStateListener {
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IConnectStateListener";

        public static final int TRANSACTION_alterDeviceInfo = (IBinder.FIRST_CALL_TRANSACTION);
        public static final int TRANSACTION_onConnect = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onDisconnect = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_onTalkbackStatus = (IBinder.FIRST_CALL_TRANSACTION + 4);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Null in gives null out; a remote binder is wrapped in a Proxy. */
        public static IConnectStateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IConnectStateListener) {
                return (IConnectStateListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static DeviceInfo readDevice(Parcel data) {
            return data.readInt() != 0 ? DeviceInfo.CREATOR.createFromParcel(data) : null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_alterDeviceInfo:
                    data.enforceInterface(DESCRIPTOR);
                    this.alterDeviceInfo(readDevice(data));
                    break;
                case TRANSACTION_onConnect:
                    data.enforceInterface(DESCRIPTOR);
                    this.onConnect(readDevice(data));
                    break;
                case TRANSACTION_onDisconnect:
                    data.enforceInterface(DESCRIPTOR);
                    this.onDisconnect(readDevice(data));
                    break;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    this.onError(data.readInt() != 0 ? ErrorInfo.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_onTalkbackStatus:
                    data.enforceInterface(DESCRIPTOR);
                    this.onTalkbackStatus(data.readInt());
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IConnectStateListener {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            private void call(int code, Parcelable value, Integer intValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (intValue != null) {
                        data.writeInt(intValue);
                    } else if (value != null) {
                        data.writeInt(1);
                        value.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void alterDeviceInfo(DeviceInfo deviceInfo) throws RemoteException {
                call(TRANSACTION_alterDeviceInfo, deviceInfo, null);
            }

            @Override
            public void onConnect(DeviceInfo deviceInfo) throws RemoteException {
                call(TRANSACTION_onConnect, deviceInfo, null);
            }

            @Override
            public void onDisconnect(DeviceInfo deviceInfo) throws RemoteException {
                call(TRANSACTION_onDisconnect, deviceInfo, null);
            }

            @Override
            public void onError(ErrorInfo error) throws RemoteException {
                call(TRANSACTION_onError, error, null);
            }

            @Override
            public void onTalkbackStatus(int status) throws RemoteException {
                call(TRANSACTION_onTalkbackStatus, null, status);
            }
        }
    }
}
