/*
 * Sends the answer to a screen-recording authorization request across Binder as one of three calls
 * that take no arguments: allowed, not allowed, or show the recording dialog. A receiver extends
 * Stub and implements the three methods, and Stub.onTransact maps incoming codes 1, 2 and 3 onto
 * them. A sender gets an instance from Stub.asInterface, which returns either the local object or
 * a Proxy that transacts the matching code. Every Proxy shares one static fallback implementation.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * SDK 请求打开录屏逻辑，通过该接口给应用返回录屏是不已经授权
 */
public interface IScreenRecordAuthorizeCallback extends IInterface {
    public static abstract class Stub extends Binder implements IScreenRecordAuthorizeCallback {
        /**
         * Proxy writes this string first in each request, and onTransact checks it with
         * enforceInterface, so both sides must use the same value.
         */
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IScreenRecordAuthorizeCallback";
        /**
         * These codes must match the literals that Proxy passes to transact and that onTransact
         * branches on.
         */
        public static final int TRANSACTION_onAllow = 1;
        public static final int TRANSACTION_onDisAllow = 2;
        public static final int TRANSACTION_onShowRecordVideoDialog = 3;

        public static class Proxy implements IScreenRecordAuthorizeCallback {
            /**
             * Static, so all Proxy instances share it; it is set at most once, through
             * setDefaultImpl.
             */
            public static IScreenRecordAuthorizeCallback sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void onAllow() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Flags 0 makes this a two-way call that waits for the reply. If transact
                    // returns false and a fallback is set, the call runs locally on the fallback.
                    // Otherwise readException rethrows any exception the receiver wrote into the
                    // reply.
                    if (this.mRemote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onAllow();
                    }
                } finally {
                    // Both parcels come from the shared pool, so they are recycled in finally even
                    // when the call throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void onDisAllow() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onDisAllow();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void onShowRecordVideoDialog() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onShowRecordVideoDialog();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static IScreenRecordAuthorizeCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IScreenRecordAuthorizeCallback iScreenRecordAuthorizeCallback) {
            // Only the first non-null value is kept; a second call, or a call with null, changes
            // nothing and returns false.
            if (Proxy.sDefaultImpl != null || iScreenRecordAuthorizeCallback == null) {
                return false;
            }
            Proxy.sDefaultImpl = iScreenRecordAuthorizeCallback;
            return true;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each handled code checks the token, calls its method, writes the empty exception header
         * that Proxy's readException consumes, and returns true.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1) {
                if (i == 2) {
                    parcel.enforceInterface(DESCRIPTOR);
                    onDisAllow();
                    parcel2.writeNoException();
                    return true;
                } else if (i == 3) {
                    parcel.enforceInterface(DESCRIPTOR);
                    onShowRecordVideoDialog();
                    parcel2.writeNoException();
                    return true;
                } else if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                } else {
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                }
            }
            parcel.enforceInterface(DESCRIPTOR);
            onAllow();
            parcel2.writeNoException();
            return true;
        }

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // return it directly to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IScreenRecordAuthorizeCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface here, so it is wrapped in a
            // Proxy that marshals each call.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IScreenRecordAuthorizeCallback)) {
                return new Proxy(iBinder);
            }
            return (IScreenRecordAuthorizeCallback) queryLocalInterface;
        }
    }

    /**
     * Every method does nothing and asBinder returns null.
     */
    public static class Default implements IScreenRecordAuthorizeCallback {
        public IBinder asBinder() {
            return null;
        }

        public void onAllow() throws RemoteException {
        }

        public void onDisAllow() throws RemoteException {
        }

        public void onShowRecordVideoDialog() throws RemoteException {
        }
    }

    void onAllow() throws RemoteException;

    void onDisAllow() throws RemoteException;

    void onShowRecordVideoDialog() throws RemoteException;
}
