package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for the playback state of the cast device: started, paused, stopped, loading,
 * completed, seeked, position updates, media type changes, extra info and errors. Descriptor,
 * codes and argument order must match on both ends.
 */
public interface IDeviceControlListener extends IInterface {

    void onCompletion() throws RemoteException;

    void onError(ErrorInfo error) throws RemoteException;

    void onInfo(Bundle bundleInfo) throws RemoteException;

    void onLoading() throws RemoteException;

    void onPause() throws RemoteException;

    void onPlayMediaTypeChange(int type) throws RemoteException;

    void onPositionUpdate(long curPos, long duration) throws RemoteException;

    void onSeekComplete(int seekPos) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceControlListener {
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IDeviceControlListener";

        public static final int TRANSACTION_onCompletion = (IBinder.FIRST_CALL_TRANSACTION);
        public static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onInfo = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_onLoading = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_onPause = (IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_onPlayMediaTypeChange = (IBinder.FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_onPositionUpdate = (IBinder.FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_onSeekComplete = (IBinder.FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_onStart = (IBinder.FIRST_CALL_TRANSACTION + 8);
        public static final int TRANSACTION_onStop = (IBinder.FIRST_CALL_TRANSACTION + 9);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Null in gives null out; a remote binder is wrapped in a Proxy. */
        public static IDeviceControlListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDeviceControlListener) {
                return (IDeviceControlListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_onCompletion || code > TRANSACTION_onStop) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onCompletion:
                    this.onCompletion();
                    break;
                case TRANSACTION_onError:
                    this.onError(data.readInt() != 0 ? ErrorInfo.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_onInfo:
                    this.onInfo(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_onLoading:
                    this.onLoading();
                    break;
                case TRANSACTION_onPause:
                    this.onPause();
                    break;
                case TRANSACTION_onPlayMediaTypeChange:
                    this.onPlayMediaTypeChange(data.readInt());
                    break;
                case TRANSACTION_onPositionUpdate: {
                    long curPos = data.readLong();
                    long duration = data.readLong();
                    this.onPositionUpdate(curPos, duration);
                    break;
                }
                case TRANSACTION_onSeekComplete:
                    this.onSeekComplete(data.readInt());
                    break;
                case TRANSACTION_onStart:
                    this.onStart();
                    break;
                default:
                    this.onStop();
                    break;
            }
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IDeviceControlListener {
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

            private interface Writer {
                void write(Parcel data);
            }

            private void call(int code, Writer writer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (writer != null) {
                        writer.write(data);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCompletion() throws RemoteException {
                call(TRANSACTION_onCompletion, null);
            }

            @Override
            public void onError(ErrorInfo error) throws RemoteException {
                call(TRANSACTION_onError, data -> {
                    if (error != null) {
                        data.writeInt(1);
                        error.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                });
            }

            @Override
            public void onInfo(Bundle bundleInfo) throws RemoteException {
                call(TRANSACTION_onInfo, data -> {
                    if (bundleInfo != null) {
                        data.writeInt(1);
                        bundleInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                });
            }

            @Override
            public void onLoading() throws RemoteException {
                call(TRANSACTION_onLoading, null);
            }

            @Override
            public void onPause() throws RemoteException {
                call(TRANSACTION_onPause, null);
            }

            @Override
            public void onPlayMediaTypeChange(int type) throws RemoteException {
                call(TRANSACTION_onPlayMediaTypeChange, data -> data.writeInt(type));
            }

            @Override
            public void onPositionUpdate(long curPos, long duration) throws RemoteException {
                call(TRANSACTION_onPositionUpdate, data -> {
                    data.writeLong(curPos);
                    data.writeLong(duration);
                });
            }

            @Override
            public void onSeekComplete(int seekPos) throws RemoteException {
                call(TRANSACTION_onSeekComplete, data -> data.writeInt(seekPos));
            }

            @Override
            public void onStart() throws RemoteException {
                call(TRANSACTION_onStart, null);
            }

            @Override
            public void onStop() throws RemoteException {
                call(TRANSACTION_onStop, null);
            }
        }
    }
}
