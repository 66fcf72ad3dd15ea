package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder contract through which the cast service reports the devices a search found, with the
 * search state. Descriptor, codes and argument order must match on both ends.
 */
public interface IDeviceSearchListener extends IInterface {

    void onDeviceSearched(int state, List<DeviceInfo> devices) throws RemoteException;

    abstract class Stub extends Binder implements IDeviceSearchListener {
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IDeviceSearchListener";

        public static final int TRANSACTION_onDeviceSearched = (IBinder.FIRST_CALL_TRANSACTION);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Null in gives null out; a remote binder is wrapped in a Proxy. */
        public static IDeviceSearchListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDeviceSearchListener) {
                return (IDeviceSearchListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onDeviceSearched: {
                    data.enforceInterface(DESCRIPTOR);
                    int state = data.readInt();
                    List<DeviceInfo> devices = data.createTypedArrayList(DeviceInfo.CREATOR);
                    this.onDeviceSearched(state, devices);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IDeviceSearchListener {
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

            @Override
            public void onDeviceSearched(int state, List<DeviceInfo> devices) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(state);
                    data.writeTypedList(devices);
                    mRemote.transact(TRANSACTION_onDeviceSearched, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
