/*
 * Defines a Binder callback contract reporting how a privacy prompt ended (allowed, disallowed,
 * canceled) and how a request for a set of permissions ended (allowed, disallowed, canceled, or
 * onPartialPermissionsGotoGuard). The permission callbacks carry the permission names as a list of
 * strings. Stub.asInterface turns an IBinder into either the local implementation or a Proxy. The
 * Proxy writes the interface token and any list into a Parcel and sends it; Stub.onTransact on the
 * other side checks the token, rebuilds the list and calls the matching method. No call returns
 * data, since each reply holds only an exception header, and a set-once fallback plus the empty
 * Default cover unhandled calls.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

/**
 * Callbacks are declared after Stub, but the transaction codes follow the declaration order used
 * in Stub, not this source order.
 */
public interface IPrivacyAndPermissionListener extends android.os.IInterface{
    /**
     * Receiving-side base class: a concrete listener extends Stub and implements the seven
     * callbacks, and the Binder framework delivers incoming calls to onTransact.
     */
    abstract class Stub extends Binder implements IPrivacyAndPermissionListener {
        /**
         * Token that every Proxy request begins with and enforceInterface checks; a mismatch on
         * either side makes every call fail that check.
         */
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IPrivacyAndPermissionListener";

        /**
         * Seven consecutive codes from FIRST_CALL_TRANSACTION up to FIRST_CALL_TRANSACTION + 6;
         * the Proxy and Stub must use the same numbering, and adding a method in the middle
         * renumbers all later ones.
         */
        public static final int TRANSACTION_onPrivacyAllowed = (IBinder.FIRST_CALL_TRANSACTION);
        public static final int TRANSACTION_onPrivacyDisallowed = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onPrivacyCanceled = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_onPartialPermissionsAllowed = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_onPartialPermissionsDisallowed = (IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_onPartialPermissionsCanceled = (IBinder.FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_onPartialPermissionsGotoGuard = (IBinder.FIRST_CALL_TRANSACTION + 6);

        /**
         * Attaching under DESCRIPTOR makes queryLocalInterface return this object, letting
         * same-process callers skip the Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out; a binder owned by this process yields its local
         * IPrivacyAndPermissionListener, and any other binder is wrapped in a new Proxy.
         */
        public static IPrivacyAndPermissionListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IPrivacyAndPermissionListener)) {
                return (IPrivacyAndPermissionListener) iin;
            }
            return new IPrivacyAndPermissionListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Descriptor queries are answered with the interface name without reading a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }

                case TRANSACTION_onPrivacyAllowed: {
                    // enforceInterface must be the first read, because the Proxy writes the token
                    // ahead of any argument.
                    data.enforceInterface(descriptor);
                    this.onPrivacyAllowed();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onPrivacyDisallowed: {
                    data.enforceInterface(descriptor);
                    this.onPrivacyDisallowed();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onPrivacyCanceled: {
                    data.enforceInterface(descriptor);
                    this.onPrivacyCanceled();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onPartialPermissionsAllowed: {
                    data.enforceInterface(descriptor);
                    // createStringArrayList builds a new list, or returns null when the Proxy sent
                    // a null list, so implementations must accept null. Across processes the
                    // listener owns this copy, and changes to it never reach the caller.
                    List<String> permissions = data.createStringArrayList();
                    this.onPartialPermissionsAllowed(permissions);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onPartialPermissionsDisallowed: {
                    data.enforceInterface(descriptor);
                    List<String> permissions = data.createStringArrayList();
                    this.onPartialPermissionsDisallowed(permissions);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onPartialPermissionsCanceled: {
                    data.enforceInterface(descriptor);
                    List<String> permissions = data.createStringArrayList();
                    this.onPartialPermissionsCanceled(permissions);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onPartialPermissionsGotoGuard: {
                    data.enforceInterface(descriptor);
                    List<String> permissions = data.createStringArrayList();
                    this.onPartialPermissionsGotoGuard(permissions);
                    reply.writeNoException();
                    return true;
                }

                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Calling-side implementation that sends each callback to mRemote as a two-way
         * transaction; mRemote is its only state.
         */
        public static class Proxy implements IPrivacyAndPermissionListener {
            private IBinder mRemote;
            public Proxy(IBinder remote) {
                mRemote = remote;
            }
            public IBinder asBinder() {
                return mRemote;
            }
            public String getInterfaceDescriptor() {
                // Same string as Stub.DESCRIPTOR, which is also what the callbacks below write as
                // their token.
                return IPrivacyAndPermissionListener.Stub.DESCRIPTOR;
            }

            /**
             * Sends only the interface token; flags 0 makes the call wait for the remote reply
             * before returning.
             */
            public void onPrivacyAllowed() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(IPrivacyAndPermissionListener.Stub.TRANSACTION_onPrivacyAllowed, data, reply, 0);
                    // A false result from transact means the remote side did not handle the code.
                    // With a fallback registered, the call runs on it locally and skips
                    // readException; with none, readException still runs.
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onPrivacyAllowed();
                        return;
                    }
                    // Rethrows any exception the remote listener reported in the reply header.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPrivacyDisallowed() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(IPrivacyAndPermissionListener.Stub.TRANSACTION_onPrivacyDisallowed, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onPrivacyDisallowed();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPrivacyCanceled() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(IPrivacyAndPermissionListener.Stub.TRANSACTION_onPrivacyCanceled, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onPrivacyCanceled();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPartialPermissionsAllowed(List<String> permissions) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringList writes the element count followed by each string, or -1 for
                    // a null list, which is the layout createStringArrayList expects on the
                    // receiving side; an empty list arrives as an empty list.
                    data.writeStringList(permissions);
                    boolean status = mRemote.transact(IPrivacyAndPermissionListener.Stub.TRANSACTION_onPartialPermissionsAllowed, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        // The fallback gets the caller's own list object, not a parcelled copy, so
                        // changes it makes are visible to the caller.
                        getDefaultImpl().onPartialPermissionsAllowed(permissions);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPartialPermissionsDisallowed(List<String> permissions) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(permissions);
                    boolean status = mRemote.transact(IPrivacyAndPermissionListener.Stub.TRANSACTION_onPartialPermissionsDisallowed, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onPartialPermissionsDisallowed(permissions);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPartialPermissionsCanceled(List<String> permissions) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(permissions);
                    boolean status = mRemote.transact(IPrivacyAndPermissionListener.Stub.TRANSACTION_onPartialPermissionsCanceled, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onPartialPermissionsCanceled(permissions);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPartialPermissionsGotoGuard(List<String> permissions) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(permissions);
                    boolean status = mRemote.transact(IPrivacyAndPermissionListener.Stub.TRANSACTION_onPartialPermissionsGotoGuard, data, reply, 0);
                    if (!status && getDefaultImpl() != null) {
                        getDefaultImpl().onPartialPermissionsGotoGuard(permissions);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Fallback shared by every Proxy in the process; being public, it can be assigned
             * directly, bypassing setDefaultImpl's set-once rule.
             */
            public static IPrivacyAndPermissionListener sDefaultImpl;
        }

        /**
         * Accepts the first non-null impl and returns true; later calls, or a null impl, leave the
         * fallback unchanged and return false.
         */
        public static boolean setDefaultImpl(IPrivacyAndPermissionListener impl) {
            if (IPrivacyAndPermissionListener.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IPrivacyAndPermissionListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until a fallback is stored, in which case the Proxy methods go on to
         * readException.
         */
        public static IPrivacyAndPermissionListener getDefaultImpl() {
            return IPrivacyAndPermissionListener.Stub.Proxy.sDefaultImpl;
        }
    }
    public void onPrivacyAllowed() throws android.os.RemoteException;
    public void onPrivacyDisallowed() throws android.os.RemoteException;
    public void onPrivacyCanceled() throws android.os.RemoteException;
    /**
     * The list-carrying callbacks may receive null when the sender passed null, since the parcel
     * round trip preserves it.
     */
    public void onPartialPermissionsAllowed(List<String> permissions) throws android.os.RemoteException;
    public void onPartialPermissionsDisallowed(List<String> permissions) throws android.os.RemoteException;
    public void onPartialPermissionsCanceled(List<String> permissions) throws android.os.RemoteException;
    public void onPartialPermissionsGotoGuard(List<String> permissions) throws android.os.RemoteException;

    /**
     * Every callback is a no-op, so it can serve as a fallback that silently absorbs calls the
     * remote side does not handle.
     */
    class Default implements IPrivacyAndPermissionListener {

        @Override
        public void onPrivacyAllowed() throws android.os.RemoteException {

        }

        @Override
        public void onPrivacyDisallowed() throws android.os.RemoteException {

        }

        @Override
        public void onPrivacyCanceled() throws android.os.RemoteException {

        }

        @Override
        public void onPartialPermissionsAllowed(List<String> permissions) throws android.os.RemoteException {

        }

        @Override
        public void onPartialPermissionsDisallowed(List<String> permissions) throws android.os.RemoteException {

        }

        @Override
        public void onPartialPermissionsCanceled(List<String> permissions) throws android.os.RemoteException {

        }

        @Override
        public void onPartialPermissionsGotoGuard(List<String> permissions) throws android.os.RemoteException {

        }

        /**
         * Returning null means this object has no binder and cannot be passed to another process.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

    }
}
