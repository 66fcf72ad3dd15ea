package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract through which the cast service asks the app for the photo after or before the
 * given one. Descriptor, codes and argument order must match on both ends.
 */
public interface IContextDataSource extends IInterface {

    MediaSource getNextPhoto(MediaSource mediaSource, boolean containItem) throws RemoteException;

    MediaSource getPrevPhoto(MediaSource mediaSource, boolean containItem) throws RemoteException;

    abstract class Stub extends Binder implements IContextDataSource {
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IContextDataSource";

        public static final int TRANSACTION_getNextPhoto = (IBinder.FIRST_CALL_TRANSACTION);
        public static final int TRANSACTION_getPrevPhoto = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Null in gives null out; a remote binder is wrapped in a Proxy. */
        public static IContextDataSource asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IContextDataSource) {
                return (IContextDataSource) iin;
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
                case TRANSACTION_getNextPhoto:
                case TRANSACTION_getPrevPhoto: {
                    data.enforceInterface(DESCRIPTOR);
                    MediaSource source = data.readInt() != 0 ? MediaSource.CREATOR.createFromParcel(data) : null;
                    boolean containItem = data.readInt() != 0;
                    MediaSource result = code == TRANSACTION_getNextPhoto
                            ? this.getNextPhoto(source, containItem)
                            : this.getPrevPhoto(source, containItem);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IContextDataSource {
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

            private MediaSource call(int code, MediaSource mediaSource, boolean containItem) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (mediaSource != null) {
                        data.writeInt(1);
                        mediaSource.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(containItem ? 1 : 0);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? MediaSource.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public MediaSource getNextPhoto(MediaSource mediaSource, boolean containItem) throws RemoteException {
                return call(TRANSACTION_getNextPhoto, mediaSource, containItem);
            }

            @Override
            public MediaSource getPrevPhoto(MediaSource mediaSource, boolean containItem) throws RemoteException {
                return call(TRANSACTION_getPrevPhoto, mediaSource, containItem);
            }
        }
    }
}
