package com.oplus.dcc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The DCC system service's interface as the app's SDK client calls it: every call carries the
 * SDK id and the caller's auth JSON (package and signature). {@link #init} registers the app's
 * callback, {@link #action} is one-way, {@link #actionBlock} waits for the service's answer.
 * In the form the AIDL compiler gives an interface.
 */
public interface IDccSdkAidl extends IInterface {

    String DESCRIPTOR = "com.oplus.dcc.aidl.IDccSdkAidl";

    String init(String sdkId, String auth, String bundleString, IDccCallbackAidl callback) throws RemoteException;

    void action(String sdkId, String auth, String action, String bundleString) throws RemoteException;

    String actionBlock(String sdkId, String auth, String action, String bundleString) throws RemoteException;

    abstract class Stub extends Binder implements IDccSdkAidl {

        static final int TRANSACTION_init = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_action = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_actionBlock = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDccSdkAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDccSdkAidl) {
                return (IDccSdkAidl) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_init: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = init(data.readString(), data.readString(), data.readString(),
                            IDccCallbackAidl.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_action:
                    data.enforceInterface(DESCRIPTOR);
                    action(data.readString(), data.readString(), data.readString(), data.readString());
                    return true;
                case TRANSACTION_actionBlock: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = actionBlock(data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDccSdkAidl {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String init(String sdkId, String auth, String bundleString, IDccCallbackAidl callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(sdkId);
                    data.writeString(auth);
                    data.writeString(bundleString);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_init, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void action(String sdkId, String auth, String action, String bundleString) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(sdkId);
                    data.writeString(auth);
                    data.writeString(action);
                    data.writeString(bundleString);
                    remote.transact(TRANSACTION_action, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public String actionBlock(String sdkId, String auth, String action, String bundleString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(sdkId);
                    data.writeString(auth);
                    data.writeString(action);
                    data.writeString(bundleString);
                    remote.transact(TRANSACTION_actionBlock, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
