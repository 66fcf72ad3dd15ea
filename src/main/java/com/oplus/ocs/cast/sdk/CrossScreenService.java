/*
 * Defines a Binder interface for a cross-screen cast service, with a stub for the receiving side
 * and a proxy for the calling side. A caller turns an IBinder into a CrossScreenService through
 * asInterface. Each proxy method writes the descriptor token and its arguments into a Parcel,
 * sends a numbered blocking transaction, and reads back an exception marker and any result. On the
 * receiving side, onTransact checks the token, reads the same arguments in the same order and
 * calls the abstract method that a subclass implements. Listener arguments travel as binders and
 * are rewrapped on arrival by the listener stubs' asInterface methods.
 */
package com.oplus.ocs.cast.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Transaction codes are registerPlayListener 1, unregisterPlayListener 2, sendExtras 3,
 * notifyEvent 4, registerCmdListener 5, unregisterCmdListener 6, openSession 7, closeSession 8,
 * setDisplayMode 9, getLongValue 10 and setLongOption 11. The stub and the proxy must agree on
 * these numbers and on the order of arguments within each parcel.
 */
public interface CrossScreenService extends IInterface {
    void closeSession(String devSessionId) throws RemoteException;

    long getLongValue(String key) throws RemoteException;

    void notifyEvent(int event, String data) throws RemoteException;

    void openSession(String devInfo) throws RemoteException;

    void registerCmdListener(SynergyCmdListener listener) throws RemoteException;

    void registerPlayListener(IRemotePlayListener listener) throws RemoteException;

    void sendExtras(String devSessionId, Bundle extras) throws RemoteException;

    void setDisplayMode(int mode) throws RemoteException;

    void setLongOption(String key, long val) throws RemoteException;

    void unregisterCmdListener(SynergyCmdListener listener) throws RemoteException;

    void unregisterPlayListener(IRemotePlayListener listener) throws RemoteException;

    public static abstract class CrossScreenServiceStub extends Binder implements CrossScreenService {
        /**
         * A null binder gives null. If queryLocalInterface finds an object in this process that
         * implements the interface, that object is returned and calls skip parceling. Otherwise
         * the binder is wrapped in a new proxy on every call.
         */
        public static CrossScreenService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // This descriptor must be the same string that the proxy writes as its interface token
            // and that onTransact enforces, or lookups and calls will not match.
            IInterface iin = obj.queryLocalInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
            if (iin == null || !(iin instanceof CrossScreenService)) {
                return new CrossScreenServiceProxy(obj);
            }
            return (CrossScreenService) iin;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
                // The strong binder is rewrapped by the listener stub's asInterface, so a null
                // binder arrives as a null listener and a remote one arrives as a proxy.
                registerPlayListener(IRemotePlayListener.RemotePlayListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
                unregisterPlayListener(IRemotePlayListener.RemotePlayListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                switch (code) {
                    case 3:
                        data.enforceInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
                        // An int flag tells whether a Bundle follows. For example, a null extras
                        // is sent as 0 and arrives here as null, while any nonzero flag makes the
                        // Bundle be read from the rest of the parcel.
                        sendExtras(data.readString(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
                        // The int is read before the string because the proxy's notifyEvent writes
                        // them in that order.
                        notifyEvent(data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
                        registerCmdListener(SynergyCmdListener.SynergyCmdListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
                        unregisterCmdListener(SynergyCmdListener.SynergyCmdListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
                        openSession(data.readString());
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
                        closeSession(data.readString());
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
                        setDisplayMode(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
                        // The result is written only after the no-exception marker, matching the
                        // proxy's read of the exception first and then the long.
                        long _result = getLongValue(data.readString());
                        reply.writeNoException();
                        reply.writeLong(_result);
                        return true;
                    case 11:
                        data.enforceInterface("com.oplus.ocs.cast.sdk.ICrossScreenService");
                        // The key string comes before the long value, the same order in which the
                        // proxy's setLongOption writes them.
                        setLongOption(data.readString(), data.readLong());
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes with no branch here are left to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.oplus.ocs.cast.sdk.ICrossScreenService");
                return true;
            }
        }

        /**
         * The value is the static field on the proxy class and stays null until some code assigns
         * it. Proxies consult it only when transact returns false.
         */
        public static CrossScreenService getDefaultImpl() {
            return CrossScreenServiceProxy.defaultImpl;
        }

        /**
         * Holds the remote binder. Each method obtains two Parcels and recycles both in finally,
         * so they are returned even when transact or readException throws.
         */
        public static final class CrossScreenServiceProxy implements CrossScreenService {
            /**
             * This field is shared by every proxy of this type. When it is set, it receives any
             * call whose transact returns false.
             */
            public static CrossScreenService defaultImpl;
            private IBinder binder;

            public CrossScreenServiceProxy(IBinder binder2) {
                this.binder = binder2;
            }

            @Override
            public final void registerPlayListener(IRemotePlayListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ICrossScreenService");
                    // A null listener is written as a null binder. Otherwise its asBinder result
                    // is sent, which for a listener stub is the stub itself.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Flags 0 make this a two-way call that waits for the reply. If transact
                    // returns true, or no default is set, readException rethrows any exception the
                    // remote side wrote. Otherwise the same call is repeated on the default
                    // implementation.
                    if (this.binder.transact(1, data, reply, 0) || CrossScreenServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        CrossScreenServiceStub.getDefaultImpl().registerPlayListener(listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void unregisterPlayListener(IRemotePlayListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ICrossScreenService");
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.binder.transact(2, data, reply, 0) || CrossScreenServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        CrossScreenServiceStub.getDefaultImpl().unregisterPlayListener(listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final long getLongValue(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ICrossScreenService");
                    data.writeString(key);
                    // If transact returns false and a default is set, that default's value is
                    // returned instead. In every other case, the exception marker is checked
                    // before the long is read from the reply.
                    if (this.binder.transact(10, data, reply, 0) || CrossScreenServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readLong();
                    }
                    return CrossScreenServiceStub.getDefaultImpl().getLongValue(key);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void sendExtras(String devSessionId, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ICrossScreenService");
                    data.writeString(devSessionId);
                    // A flag of 1 followed by the Bundle, or 0 alone, is what the stub's
                    // sendExtras case expects to read.
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.binder.transact(3, data, reply, 0) || CrossScreenServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        CrossScreenServiceStub.getDefaultImpl().sendExtras(devSessionId, extras);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void unregisterCmdListener(SynergyCmdListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ICrossScreenService");
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.binder.transact(6, data, reply, 0) || CrossScreenServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        CrossScreenServiceStub.getDefaultImpl().unregisterCmdListener(listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void closeSession(String devSessionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ICrossScreenService");
                    data.writeString(devSessionId);
                    // The session id string is the only argument, read back by the stub's
                    // closeSession case with readString.
                    if (this.binder.transact(8, data, reply, 0) || CrossScreenServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        CrossScreenServiceStub.getDefaultImpl().closeSession(devSessionId);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void notifyEvent(int event, String data2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ICrossScreenService");
                    // The event int precedes the string; swapping these writes would make the stub
                    // read a wrong event value and a wrong string.
                    data.writeInt(event);
                    data.writeString(data2);
                    if (this.binder.transact(4, data, reply, 0) || CrossScreenServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        CrossScreenServiceStub.getDefaultImpl().notifyEvent(event, data2);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void registerCmdListener(SynergyCmdListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ICrossScreenService");
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.binder.transact(5, data, reply, 0) || CrossScreenServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        CrossScreenServiceStub.getDefaultImpl().registerCmdListener(listener);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void openSession(String devInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ICrossScreenService");
                    // The device info string is sent as-is; the stub's openSession case hands it
                    // to the implementation without any parsing.
                    data.writeString(devInfo);
                    if (this.binder.transact(7, data, reply, 0) || CrossScreenServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        CrossScreenServiceStub.getDefaultImpl().openSession(devInfo);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setDisplayMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ICrossScreenService");
                    data.writeInt(mode);
                    if (this.binder.transact(9, data, reply, 0) || CrossScreenServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        CrossScreenServiceStub.getDefaultImpl().setDisplayMode(mode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setLongOption(String key, long val) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.oplus.ocs.cast.sdk.ICrossScreenService");
                    data.writeString(key);
                    // The string is written first and the long second, matching the stub's
                    // setLongOption case.
                    data.writeLong(val);
                    if (this.binder.transact(11, data, reply, 0) || CrossScreenServiceStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        CrossScreenServiceStub.getDefaultImpl().setLongOption(key, val);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                // Returns the remote binder. So when this proxy is passed as an argument
                // elsewhere, the original remote object is what gets sent.
                return this.binder;
            }
        }
    }
}
