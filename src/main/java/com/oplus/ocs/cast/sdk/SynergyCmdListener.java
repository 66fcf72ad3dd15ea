/*
 * Defines a Binder callback that carries one onCommand(action, params) call, with a stub for the
 * receiving side and a proxy for the sending side. A receiver subclasses the stub, which attaches
 * itself under its descriptor, so asInterface in the same process hands back the stub directly. A
 * remote sender gets a proxy that parcels the two strings and sends them as transaction 1.
 */
package com.oplus.ocs.cast.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SynergyCmdListener extends IInterface {
    void onCommand(String action, String params) throws RemoteException;

    public static abstract class SynergyCmdListenerStub extends Binder implements SynergyCmdListener {
        public SynergyCmdListenerStub() {
            // Registering this object under the descriptor lets queryLocalInterface return it, so
            // asInterface does not wrap a local listener in a proxy.
            attachInterface(this, "com.oplus.ocs.cast.sdk.ISynergyCmdListener");
        }

        public static SynergyCmdListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.oplus.ocs.cast.sdk.ISynergyCmdListener");
            if (iin == null || !(iin instanceof SynergyCmdListener)) {
                return new SynergyCmdListenerProxy(obj);
            }
            return (SynergyCmdListener) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // The stub is its own binder, so it can be written directly into a parcel as a strong
            // binder.
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.oplus.ocs.cast.sdk.ISynergyCmdListener");
                // The two strings are read in the order the proxy writes them, action first and
                // params second.
                onCommand(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                // Any other code, apart from the reserved descriptor query below, goes to Binder's
                // default handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.oplus.ocs.cast.sdk.ISynergyCmdListener");
                return true;
            }
        }

        public static SynergyCmdListener getDefaultImpl() {
            return SynergyCmdListenerProxy.defaultImpl;
        }

        public static final class SynergyCmdListenerProxy implements SynergyCmdListener {
            public static SynergyCmdListener defaultImpl;
            private IBinder binder;

            public SynergyCmdListenerProxy(IBinder binder2) {
                this.binder = binder2;
            }

            @Override
            public final void onCommand(String action, String params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ISynergyCmdListener");
                    data.writeString(action);
                    data.writeString(params);
                    // If transact returns false and a default implementation is set, the callback
                    // goes to that implementation. Otherwise readException rethrows any exception
                    // the receiver wrote.
                    if (this.binder.transact(1, data, reply, 0) || SynergyCmdListenerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        SynergyCmdListenerStub.getDefaultImpl().onCommand(action, params);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
