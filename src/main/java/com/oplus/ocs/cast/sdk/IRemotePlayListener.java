/*
 * Carries playback and connection callbacks for a cast session across a Binder boundary, with one
 * transaction code per callback. RemotePlayListenerStub is the receiving side: a subclass
 * implements the callbacks, and onTransact unpacks each incoming Parcel and calls the matching
 * method. RemotePlayListenerProxy is the sending side: it wraps a remote IBinder, writes each
 * call's arguments into a Parcel in a fixed order and sends them under the same code. asInterface
 * chooses between the two, returning the local object when the binder lives in this process and a
 * proxy otherwise. Proxy and stub must agree on every code and on the exact write and read order
 * of every argument.
 */
package com.oplus.ocs.cast.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every callback except onCurrentPlayInfo and onRemoteAppMessage takes a sessionId as its last
 * argument, and the wire format sends it after all the other arguments.
 */
public interface IRemotePlayListener extends IInterface {
    /**
     * Every proxy call writes this as the interface token and every stub case checks it; it is
     * also the key passed to queryLocalInterface. If the two sides disagree on it,
     * enforceInterface rejects each incoming call.
     */
    String DESCRIPTOR = "com.oplus.ocs.cast.sdk.IRemotePlayListener";

    /**
     * This is the only callback that sends a nullable Parcelable and no sessionId. On the wire it
     * is a presence int, followed by the PlayContentInfo fields only when that int is nonzero.
     */
    void onCurrentPlayInfo(PlayContentInfo playContentInfo) throws RemoteException;

    void onCurrentPlayer(String playerName, long sessionId) throws RemoteException;

    void onCustomResult(String message, long sessionId) throws RemoteException;

    void onError(String errorInfo, long sessionId) throws RemoteException;

    void onGetDeviceInfo(DeviceContentInfo deviceContentInfo, long sessionId) throws RemoteException;

    void onGetTriggerType(int triggerType, long sessionId) throws RemoteException;

    void onGetUri(String playUri, long sessionId) throws RemoteException;

    void onPause(long sessionId) throws RemoteException;

    void onPlay(long sessionId) throws RemoteException;

    void onPositionUpdate(long position, long duration, long sessionId) throws RemoteException;

    void onQueryResult(PlayContentInfo playContentInfo, long sessionId) throws RemoteException;

    void onRemoteAppMessage(String message) throws RemoteException;

    void onRemoteConnectStatus(int connectStatus, long sessionId) throws RemoteException;

    void onRemoteCustomMsg(String message, long sessionId) throws RemoteException;

    void onRemotePlayState(int playState, long sessionId) throws RemoteException;

    void onSeek(long sessionId) throws RemoteException;

    void onSetUri(long sessionId) throws RemoteException;

    void onStop(long sessionId) throws RemoteException;

    void onVolumeChanged(int volumeValue, long sessionId) throws RemoteException;

    /**
     * The boolean is sent as an int, 1 for true and 0 for false, and the stub treats any nonzero
     * value as true.
     */
    void onVolumeMuted(boolean muted, long sessionId) throws RemoteException;

    /**
     * Base class for the receiving side. It is itself the Binder, so an instance can be handed to
     * another process, and a subclass supplies the twenty callbacks that onTransact dispatches to.
     */
    public static abstract class RemotePlayListenerStub extends Binder implements IRemotePlayListener {

        public RemotePlayListenerStub() {
            // This registers the object under DESCRIPTOR so that queryLocalInterface on the same
            // binder returns it. Without it, asInterface would wrap even an in-process stub in a
            // proxy, and every call would go through a Parcel.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into a callable listener. A null binder yields null. A binder whose
         * local interface is an IRemotePlayListener is returned as is, so calls stay direct. Any
         * other binder is wrapped in a new proxy that marshals each call.
         */
        public static IRemotePlayListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check covers a local object registered under this descriptor that
            // does not implement the interface; such a binder falls through to a proxy.
            if (iInterfaceQueryLocalInterface != null && (iInterfaceQueryLocalInterface instanceof IRemotePlayListener)) {
                return (IRemotePlayListener) iInterfaceQueryLocalInterface;
            }
            // A fresh proxy is built on each call for a non-local binder; it holds no state beyond
            // the binder itself.
            return new RemotePlayListenerProxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            // Returns the stub itself, since the stub is the Binder the remote side transacts
            // with.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
            // This code is answered before any token check, by writing DESCRIPTOR into the reply,
            // so a caller can learn which interface the binder serves.
            if (code == 1598968902) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            // Codes 1 to 20 must equal the numbers the proxy passes to transact for the same
            // callback. The numbering does not follow the interface's declaration order, so each
            // code pairing has to be checked by name.
            switch (code) {
                case 1:
                    // Throws when the token at the head of the parcel is not DESCRIPTOR, so data
                    // meant for another interface is never read as these arguments.
                    parcel.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the int is read before the long,
                    // matching the proxy's writeInt followed by writeLong.
                    onRemoteConnectStatus(parcel.readInt(), parcel.readLong());
                    // Writes the no-exception header that the proxy's readException consumes. The
                    // callbacks return nothing, so nothing else follows in the reply.
                    parcel2.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Example: a proxy call onPositionUpdate(12000, 60000, 5) writes 12000, 60000
                    // and 5 as longs, and these three reads return them in that order as position,
                    // duration and sessionId. Changing the order on either side alone would
                    // silently swap the values.
                    onPositionUpdate(parcel.readLong(), parcel.readLong(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 3:
                    parcel.enforceInterface(DESCRIPTOR);
                    onRemotePlayState(parcel.readInt(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 4:
                    parcel.enforceInterface(DESCRIPTOR);
                    onSetUri(parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 5:
                    parcel.enforceInterface(DESCRIPTOR);
                    onGetUri(parcel.readString(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 6:
                    parcel.enforceInterface(DESCRIPTOR);
                    onGetTriggerType(parcel.readInt(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 7:
                    parcel.enforceInterface(DESCRIPTOR);
                    onPlay(parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 8:
                    parcel.enforceInterface(DESCRIPTOR);
                    onPause(parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 9:
                    parcel.enforceInterface(DESCRIPTOR);
                    onSeek(parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 10:
                    parcel.enforceInterface(DESCRIPTOR);
                    onStop(parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 11:
                    parcel.enforceInterface(DESCRIPTOR);
                    onVolumeChanged(parcel.readInt(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 12:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The boolean arrives as an int. A value of 0 gives false and any other value
                    // gives true, so the proxy's 1 maps back to true.
                    onVolumeMuted(parcel.readInt() != 0, parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 13:
                    parcel.enforceInterface(DESCRIPTOR);
                    // A leading int says whether a PlayContentInfo follows. If it is nonzero,
                    // CREATOR reads the object's fields; if it is zero, null is passed and nothing
                    // is read for the object. The sessionId is read only after that, so its offset
                    // in the parcel depends on whether the object was present.
                    onQueryResult(parcel.readInt() != 0 ? PlayContentInfo.CREATOR.createFromParcel(parcel) : null, parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 14:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Uses the same presence flag as case 13, but no sessionId follows.
                    onCurrentPlayInfo(parcel.readInt() != 0 ? PlayContentInfo.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                case 15:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Only the string is read here; this callback carries no sessionId.
                    onRemoteAppMessage(parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case 16:
                    parcel.enforceInterface(DESCRIPTOR);
                    onRemoteCustomMsg(parcel.readString(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 17:
                    parcel.enforceInterface(DESCRIPTOR);
                    onCurrentPlayer(parcel.readString(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 18:
                    parcel.enforceInterface(DESCRIPTOR);
                    onCustomResult(parcel.readString(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 19:
                    parcel.enforceInterface(DESCRIPTOR);
                    // Uses the same presence-flag layout as case 13, with DeviceContentInfo's own
                    // CREATOR reading the body.
                    onGetDeviceInfo(parcel.readInt() != 0 ? DeviceContentInfo.CREATOR.createFromParcel(parcel) : null, parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                case 20:
                    parcel.enforceInterface(DESCRIPTOR);
                    onError(parcel.readString(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                default:
                    // Codes not listed above go to Binder.onTransact. When it returns false, the
                    // proxy's transact also sees false and may turn to the default implementation.
                    return super.onTransact(code, parcel, parcel2, flags);
            }
        }

        // Fallback used by the proxy when the remote side does not handle a transaction.
        public static IRemotePlayListener getDefaultImpl() {
            return RemotePlayListenerProxy.sDefaultImpl;
        }

        /**
         * Sending side, used for a binder that is not local. Each method obtains a request and a
         * reply Parcel, writes the token and arguments, and makes a blocking transact with flags
         * 0. It then reads back an exception from the reply or, when transact returned false and a
         * default implementation is set, hands the call to that implementation.
         */
        public static final class RemotePlayListenerProxy implements IRemotePlayListener {
            /**
             * Static and shared by every proxy; the stub reads it through getDefaultImpl. While it
             * is null, each call checks the reply with readException whatever transact returned.
             */
            public static IRemotePlayListener sDefaultImpl;
            /**
             * The binder of the remote listener. Every call goes through it, and asBinder returns
             * it.
             */
            private IBinder mRemote;

            public RemotePlayListenerProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onRemoteConnectStatus(int connectStatus, long sessionId) throws RemoteException {
                // Both parcels come from the Parcel pool and must go back through recycle; the
                // finally block does this even when transact or readException throws.
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    parcelObtain.writeInt(connectStatus);
                    parcelObtain.writeLong(sessionId);
                    // transact returns true when the other side handled the code. The default
                    // implementation is used only when transact returns false and one is set; in
                    // every other case the reply is checked.
                    if (this.mRemote.transact(1, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        // Rethrows an exception that the remote side wrote into the reply. On
                        // success it only consumes the no-exception header written by the stub.
                        parcelObtain2.readException();
                    } else {
                        // The fallback receives the original Java arguments rather than the
                        // parcel, so the request just written goes unused.
                        RemotePlayListenerStub.getDefaultImpl().onRemoteConnectStatus(connectStatus, sessionId);
                    }
                } finally {
                    // Both parcels are released here, and neither may be touched after this point.
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onPositionUpdate(long position, long duration, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // The three longs are written in the order stub case 2 reads them, so both
                    // sides must keep that order.
                    parcelObtain.writeLong(position);
                    parcelObtain.writeLong(duration);
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(2, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onPositionUpdate(position, duration, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onRemotePlayState(int playState, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // playState travels as a plain int, and neither side checks its range.
                    parcelObtain.writeInt(playState);
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(3, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onRemotePlayState(playState, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onSetUri(long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // Only the token and sessionId are sent for code 4.
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(4, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onSetUri(sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onGetUri(String playUri, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // writeString accepts null, so a null playUri reaches the stub's readString as
                    // null.
                    parcelObtain.writeString(playUri);
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(5, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onGetUri(playUri, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onGetTriggerType(int triggerType, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    parcelObtain.writeInt(triggerType);
                    parcelObtain.writeLong(sessionId);
                    // Code 6 pairs with stub case 6, which reads triggerType before sessionId.
                    if (this.mRemote.transact(6, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onGetTriggerType(triggerType, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onPlay(long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    parcelObtain.writeLong(sessionId);
                    // onPlay, onPause, onSeek and onStop share this single-long layout and differ
                    // only in their codes, 7 to 10. A wrong code here would run a different
                    // callback without any error.
                    if (this.mRemote.transact(7, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onPlay(sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onPause(long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(8, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onPause(sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onSeek(long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(9, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onSeek(sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onStop(long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(10, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onStop(sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onVolumeChanged(int volumeValue, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    parcelObtain.writeInt(volumeValue);
                    parcelObtain.writeLong(sessionId);
                    // volumeValue is sent unchanged as an int.
                    if (this.mRemote.transact(11, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onVolumeChanged(volumeValue, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onVolumeMuted(boolean muted, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 because the stub decodes it with readInt() != 0.
                    parcelObtain.writeInt(muted ? 1 : 0);
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(12, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onVolumeMuted(muted, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onQueryResult(PlayContentInfo playContentInfo, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence flag, then the object's fields only when it is non-null.
                    // Example: a null playContentInfo puts just 0 and then sessionId, while a
                    // non-null one puts 1, its nine fields and then sessionId.
                    if (playContentInfo != null) {
                        parcelObtain.writeInt(1);
                        // The flags value 0 is passed on, and PlayContentInfo.writeToParcel does
                        // not read it.
                        playContentInfo.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    // sessionId goes last, after the optional body, matching the read order of
                    // case 13.
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(13, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onQueryResult(playContentInfo, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onCurrentPlayInfo(PlayContentInfo playContentInfo) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    if (playContentInfo != null) {
                        parcelObtain.writeInt(1);
                        playContentInfo.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    // No sessionId is written for this callback, matching case 14, which reads
                    // nothing after the object.
                    if (this.mRemote.transact(14, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onCurrentPlayInfo(playContentInfo);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onRemoteAppMessage(String message) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // Only the string follows the token.
                    parcelObtain.writeString(message);
                    if (this.mRemote.transact(15, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onRemoteAppMessage(message);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onRemoteCustomMsg(String message, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    parcelObtain.writeString(message);
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(16, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onRemoteCustomMsg(message, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onCurrentPlayer(String playerName, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // A null playerName is written and read back as null, just as the other string
                    // arguments are.
                    parcelObtain.writeString(playerName);
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(17, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onCurrentPlayer(playerName, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onCustomResult(String message, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    parcelObtain.writeString(message);
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(18, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onCustomResult(message, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onGetDeviceInfo(DeviceContentInfo deviceContentInfo, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // Uses the same presence-flag layout as onQueryResult, with DeviceContentInfo
                    // writing its own body.
                    if (deviceContentInfo != null) {
                        parcelObtain.writeInt(1);
                        deviceContentInfo.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    // sessionId follows the optional body here too, as case 19 expects.
                    parcelObtain.writeLong(sessionId);
                    if (this.mRemote.transact(19, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onGetDeviceInfo(deviceContentInfo, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.oplus.ocs.cast.sdk.IRemotePlayListener
            public final void onError(String errorInfo, long sessionId) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    parcelObtain.writeString(errorInfo);
                    parcelObtain.writeLong(sessionId);
                    // Code 20 is the highest code the stub handles; a transact with a code above
                    // it reaches Binder.onTransact on the other side.
                    if (this.mRemote.transact(20, parcelObtain, parcelObtain2, 0) || RemotePlayListenerStub.getDefaultImpl() == null) {
                        parcelObtain2.readException();
                    } else {
                        RemotePlayListenerStub.getDefaultImpl().onError(errorInfo, sessionId);
                    }
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }
        }
    }
}
