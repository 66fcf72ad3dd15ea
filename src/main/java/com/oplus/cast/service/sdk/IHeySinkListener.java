/*
 * Defines a Binder callback contract through which a remote party reports per-display events, each
 * keyed by an int display id: display size and frame rate, rotation, errors, state changes, player
 * video size, and an info Bundle. A caller wraps a received IBinder with Stub.asInterface, which
 * yields the local object when the binder lives in the same process and a Proxy otherwise. The
 * Proxy flattens arguments into a Parcel and sends them under a transaction code. On the receiving
 * side, Stub.onTransact reads them back in the same order and invokes the matching method. A
 * process-wide fallback, stored once through setDefaultImpl, serves calls the remote binder does
 * not handle, and Default supplies empty implementations.
 */
package com.oplus.cast.service.sdk;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Every method declares RemoteException because any call may cross processes, so callers holding a
 * Proxy must handle it.
 */
public interface IHeySinkListener extends android.os.IInterface {
    public void onDisplayChanged(int displayId, int width, int height, float fps) throws android.os.RemoteException;
    public void onRotationChanged(int displayId, int rotation) throws android.os.RemoteException;
    public void onErrorNotify(int displayId, int code, String message) throws android.os.RemoteException;
    public void onStateChanged(int displayId, int state) throws android.os.RemoteException;
    public void onPlayerVideoSizeChanged(int displayId, int width, int height) throws android.os.RemoteException;
    /**
     * info works as an output: across processes the receiver gets a fresh empty Bundle and fills
     * it, and the Proxy copies the filled contents back into the caller's Bundle. Anything the
     * caller already put in info is not sent.
     */
    public void onInfo(int displayId, android.os.Bundle info) throws android.os.RemoteException;

    /**
     * Receiving-side base class: a concrete listener extends Stub, implements the six callbacks,
     * and incoming transactions reach it through onTransact.
     */
    abstract class Stub extends android.os.Binder implements IHeySinkListener {
        /**
         * Interface token written first in every request and checked by enforceInterface; both
         * sides must use the identical string or each call fails that check.
         */
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IHeySinkListener";

        /**
         * Codes are positional offsets from FIRST_CALL_TRANSACTION that Proxy and Stub must agree
         * on, so inserting or reordering a method shifts the code of every method after it.
         */
        public static final int TRANSACTION_onDisplayChanged = (IBinder.FIRST_CALL_TRANSACTION);
        public static final int TRANSACTION_onRotationChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onErrorNotify = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_onStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_onPlayerVideoSizeChanged = (IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_onInfo = (IBinder.FIRST_CALL_TRANSACTION + 5);

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is how
         * asInterface skips the Proxy for same-process callers.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder is a local
         * IHeySinkListener, and otherwise a new Proxy. A fresh Proxy is built on each call for a
         * remote binder, so two results for the same binder are not the same object.
         */
        public static IHeySinkListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IHeySinkListener)) {
                return (IHeySinkListener)iin;
            }
            return new IHeySinkListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query with the interface name; no token is
                // read for this code.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }

                case TRANSACTION_onDisplayChanged: {
                    data.enforceInterface(descriptor);
                    int displayId = data.readInt();
                    int width = data.readInt();
                    int height = data.readInt();
                    float fps = data.readFloat();
                    this.onDisplayChanged(displayId, width, height, fps);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRotationChanged: {
                    data.enforceInterface(descriptor);
                    int displayId = data.readInt();
                    int rotation = data.readInt();
                    this.onRotationChanged(displayId, rotation);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onErrorNotify: {
                    data.enforceInterface(descriptor);
                    int displayId = data.readInt();
                    // Named code2 because code already holds this call's transaction code.
                    int code2 = data.readInt();
                    String message = data.readString();
                    this.onErrorNotify(displayId, code2, message);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onStateChanged: {
                    data.enforceInterface(descriptor);
                    int displayId = data.readInt();
                    int state = data.readInt();
                    this.onStateChanged(displayId, state);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onPlayerVideoSizeChanged: {
                    data.enforceInterface(descriptor);
                    int displayId = data.readInt();
                    int width = data.readInt();
                    int height = data.readInt();
                    this.onPlayerVideoSizeChanged(displayId, width, height);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onInfo: {
                    data.enforceInterface(descriptor);
                    int displayId = data.readInt();
                    // The request carries no Bundle, so the listener is handed a new empty one to
                    // fill.
                    android.os.Bundle info = new android.os.Bundle();
                    this.onInfo(displayId, info);
                    reply.writeNoException();
                    // The 1 marks that a non-null Bundle follows; the Proxy tests this flag before
                    // reading it back, and flag 1 passed to writeToParcel is
                    // PARCELABLE_WRITE_RETURN_VALUE.
                    reply.writeInt(1);
                    info.writeToParcel(reply, 1);
                    return true;
                }

                default:
                    break;
            }

            return super.onTransact(code, data, reply, flags);
        }
        /**
         * Calling-side implementation that forwards each method to mRemote as a transaction; it
         * keeps no state besides the binder.
         */
        public static class Proxy implements IHeySinkListener {
            private IBinder mRemote;
            public Proxy(IBinder remote) {
                mRemote = remote;
            }
            public IBinder asBinder() {
                return mRemote;
            }
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Writes the token, then three ints and a float, in the order Stub.onTransact reads
             * them; flags 0 makes it a two-way call that waits for the reply.
             */
            public void onDisplayChanged(int displayId, int width, int height, float fps) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(displayId);
                    data.writeInt(width);
                    data.writeInt(height);
                    data.writeFloat(fps);
                    boolean status = mRemote.transact(TRANSACTION_onDisplayChanged, data, reply, 0);
                    // transact returns false when the remote side did not handle the code. If a
                    // fallback is registered, the call is then served locally and the reply is
                    // never read; with no fallback, execution continues to readException.
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onDisplayChanged(displayId, width, height, fps);
                        return;
                    }
                    // Rethrows any exception the remote implementation wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onRotationChanged(int displayId, int rotation) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(displayId);
                    data.writeInt(rotation);
                    boolean status = mRemote.transact(TRANSACTION_onRotationChanged, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onRotationChanged(displayId, rotation);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onErrorNotify(int displayId, int code, String message) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(displayId);
                    data.writeInt(code);
                    // A null message is written as null and comes back as null from readString on
                    // the receiving side.
                    data.writeString(message);
                    boolean status = mRemote.transact(TRANSACTION_onErrorNotify, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onErrorNotify(displayId, code, message);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onStateChanged(int displayId, int state) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(displayId);
                    data.writeInt(state);
                    boolean status = mRemote.transact(TRANSACTION_onStateChanged, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onStateChanged(displayId, state);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPlayerVideoSizeChanged(int displayId, int width, int height) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(displayId);
                    data.writeInt(width);
                    data.writeInt(height);
                    boolean status = mRemote.transact(TRANSACTION_onPlayerVideoSizeChanged, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onPlayerVideoSizeChanged(displayId, width, height);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Only displayId is sent. When the reply's flag is nonzero, the Bundle filled by the
             * remote listener is read into the caller's info, which must therefore be non-null.
             */
            public void onInfo(int displayId, android.os.Bundle info) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(displayId);
                    boolean status = mRemote.transact(TRANSACTION_onInfo, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        // The fallback receives the caller's own Bundle and fills it directly,
                        // with no parcel round trip.
                        getDefaultImpl().onInfo(displayId, info);
                        return;
                    }
                    reply.readException();
                    int ret = reply.readInt();
                    if (ret != 0) {
                        info.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Fallback shared by every Proxy in the process; being public, it can also be assigned
             * directly, which bypasses the set-once check in setDefaultImpl.
             */
            public static IHeySinkListener sDefaultImpl;

        }

        /**
         * Stores impl only when no fallback is set yet and impl is non-null, returning true;
         * otherwise it changes nothing and returns false, so a second registration is ignored.
         */
        public static boolean setDefaultImpl(IHeySinkListener impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IHeySinkListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

    }
    /**
     * Every callback does nothing and asBinder returns null, so it has no binder to hand to
     * another process; it suits local use such as the fallback given to setDefaultImpl.
     */
    class Default implements IHeySinkListener {

        @Override
        public void onDisplayChanged(int displayId, int width, int height, float fps) throws android.os.RemoteException {

        }

        @Override
        public void onRotationChanged(int displayId, int rotation) throws android.os.RemoteException {

        }

        @Override
        public void onErrorNotify(int displayId, int code, String message) throws android.os.RemoteException {

        }

        @Override
        public void onStateChanged(int displayId, int state) throws android.os.RemoteException {

        }


        @Override
        public void onPlayerVideoSizeChanged(int displayId, int width, int height) throws android.os.RemoteException {

        }

        @Override
        public void onInfo(int displayId, android.os.Bundle info) throws android.os.RemoteException {

        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

    }
}
