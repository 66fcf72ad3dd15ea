package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for changes of the mirage (cast) window: its configuration changed, it was
 * shown, it exited, or its client died. Descriptor, codes and argument order must match on both
 * ends.
 */
public interface ICastModeFlagChangeListener extends IInterface {

    void onMirageWindConfigChanged(CastModeFlagInfo mirageWindowConfig) throws RemoteException;

    void onMirageWindowDied(String clientKey) throws RemoteException;

    void onMirageWindowExit(CastModeFlagInfo mirageWindowConfig) throws RemoteException;

    void onMirageWindowShow(CastModeFlagInfo mirageWindowConfig) throws RemoteException;

    abstract class Stub extends Binder implements ICastModeFlagChangeListener {
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.ICastModeFlagChangeListener";

        public static final int TRANSACTION_onMirageWindConfigChanged = (IBinder.FIRST_CALL_TRANSACTION);
        public static final int TRANSACTION_onMirageWindowDied = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onMirageWindowExit = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_onMirageWindowShow = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Null in gives null out; a remote binder is wrapped in a Proxy. */
        public static ICastModeFlagChangeListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICastModeFlagChangeListener) {
                return (ICastModeFlagChangeListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static CastModeFlagInfo readInfo(Parcel data) {
            return data.readInt() != 0 ? CastModeFlagInfo.CREATOR.createFromParcel(data) : null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onMirageWindConfigChanged:
                    data.enforceInterface(DESCRIPTOR);
                    this.onMirageWindConfigChanged(readInfo(data));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onMirageWindowDied:
                    data.enforceInterface(DESCRIPTOR);
                    this.onMirageWindowDied(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onMirageWindowExit:
                    data.enforceInterface(DESCRIPTOR);
                    this.onMirageWindowExit(readInfo(data));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onMirageWindowShow:
                    data.enforceInterface(DESCRIPTOR);
                    this.onMirageWindowShow(readInfo(data));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ICastModeFlagChangeListener {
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

            private void callWithInfo(int code, CastModeFlagInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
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
            public void onMirageWindConfigChanged(CastModeFlagInfo mirageWindowConfig) throws RemoteException {
                callWithInfo(TRANSACTION_onMirageWindConfigChanged, mirageWindowConfig);
            }

            @Override
            public void onMirageWindowDied(String clientKey) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(clientKey);
                    mRemote.transact(TRANSACTION_onMirageWindowDied, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onMirageWindowExit(CastModeFlagInfo mirageWindowConfig) throws RemoteException {
                callWithInfo(TRANSACTION_onMirageWindowExit, mirageWindowConfig);
            }

            @Override
            public void onMirageWindowShow(CastModeFlagInfo mirageWindowConfig) throws RemoteException {
                callWithInfo(TRANSACTION_onMirageWindowShow, mirageWindowConfig);
            }
        }
    }
}
