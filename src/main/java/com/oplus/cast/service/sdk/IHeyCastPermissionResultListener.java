package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for the result of the cast permission dialog: allowed, disallowed or canceled.
 * Descriptor, codes and argument order must match on both ends.
 */
public interface IHeyCastPermissionResultListener extends IInterface {

    void onPermissionAllowed() throws RemoteException;

    void onPermissionDisallowed() throws RemoteException;

    void onPermissionCanceled() throws RemoteException;

    abstract class Stub extends Binder implements IHeyCastPermissionResultListener {
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IHeyCastPermissionResultListener";

        public static final int TRANSACTION_onPermissionAllowed = (IBinder.FIRST_CALL_TRANSACTION);
        public static final int TRANSACTION_onPermissionDisallowed = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onPermissionCanceled = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Null in gives null out; a remote binder is wrapped in a Proxy. */
        public static IHeyCastPermissionResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IHeyCastPermissionResultListener) {
                return (IHeyCastPermissionResultListener) iin;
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
                case TRANSACTION_onPermissionAllowed:
                    data.enforceInterface(DESCRIPTOR);
                    this.onPermissionAllowed();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPermissionDisallowed:
                    data.enforceInterface(DESCRIPTOR);
                    this.onPermissionDisallowed();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPermissionCanceled:
                    data.enforceInterface(DESCRIPTOR);
                    this.onPermissionCanceled();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IHeyCastPermissionResultListener {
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

            private void call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPermissionAllowed() throws RemoteException {
                call(TRANSACTION_onPermissionAllowed);
            }

            @Override
            public void onPermissionDisallowed() throws RemoteException {
                call(TRANSACTION_onPermissionDisallowed);
            }

            @Override
            public void onPermissionCanceled() throws RemoteException {
                call(TRANSACTION_onPermissionCanceled);
            }
        }
    }
}
