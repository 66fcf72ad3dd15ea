/*
 * Passes a pair of strings to a listener, possibly in another process, through the single Binder
 * method sendSynergyCmd. Proxy writes the interface token and both strings, then transacts code 1.
 * Stub.onTransact checks the token, reads the strings back and calls the implementation.
 * Stub.asInterface returns the local object or a Proxy. A static fallback takes the call when
 * transact reports that the code was not handled.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISynergyCmdListener extends IInterface {
    public static abstract class Stub extends Binder implements ISynergyCmdListener {
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.ISynergyCmdListener";
        public static final int TRANSACTION_sendSynergyCmd = 1;

        public static class Proxy implements ISynergyCmdListener {
            public static ISynergyCmdListener sDefaultImpl;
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

            public void sendSynergyCmd(String str, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Order matters: str is written first and str2 second, and onTransact reads
                    // them back in that same order.
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    // When transact returns false and a fallback exists, the same two strings go
                    // to the fallback locally; otherwise readException rethrows whatever the
                    // receiver reported.
                    if (this.mRemote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().sendSynergyCmd(str, str2);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static ISynergyCmdListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(ISynergyCmdListener iSynergyCmdListener) {
            // Keeps only the first non-null listener; any later call returns false and leaves it
            // unchanged.
            if (Proxy.sDefaultImpl != null || iSynergyCmdListener == null) {
                return false;
            }
            Proxy.sDefaultImpl = iSynergyCmdListener;
            return true;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1) {
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            parcel.enforceInterface(DESCRIPTOR);
            // Java evaluates arguments from left to right, so the first readString fills str and
            // the second fills str2, matching Proxy's write order.
            sendSynergyCmd(parcel.readString(), parcel.readString());
            parcel2.writeNoException();
            return true;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISynergyCmdListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A listener in the same process is returned as is; anything else is wrapped in a
            // Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISynergyCmdListener)) {
                return new Proxy(iBinder);
            }
            return (ISynergyCmdListener) queryLocalInterface;
        }
    }

    public static class Default implements ISynergyCmdListener {
        public IBinder asBinder() {
            return null;
        }

        public void sendSynergyCmd(String str, String str2) throws RemoteException {
        }
    }

    void sendSynergyCmd(String str, String str2) throws RemoteException;
}
