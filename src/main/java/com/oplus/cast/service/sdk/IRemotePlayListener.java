package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract through which the cast service reports the remote player's state (play info,
 * device info, play/pause/seek, volume, position, messages). Descriptor, codes and argument order
 * must match on both ends.
 */
public interface IRemotePlayListener extends IInterface {

    void onCurrentPlayInfo(PlayContentInfo info) throws RemoteException;

    void onCurrentPlayer(String mediaId, long statusCode) throws RemoteException;

    void onCustomResult(String extraData, long statusCode) throws RemoteException;

    void onGetDeviceInfo(RemoteDeviceContentInfo info, long statusCode) throws RemoteException;

    void onGetTriggerType(int triggerType, long statusCode) throws RemoteException;

    void onGetUri(String videoUri, long statusCode) throws RemoteException;

    void onQueryResult(PlayContentInfo info, long statusCode) throws RemoteException;

    void onPlay(long statusCode) throws RemoteException;

    void onPause(long statusCode) throws RemoteException;

    void onStop(long statusCode) throws RemoteException;

    void onSeek(long statusCode) throws RemoteException;

    void onMediaPrevious(long statusCode) throws RemoteException;

    void onMediaNext(long statusCode) throws RemoteException;

    void onMediaScale(long statusCode) throws RemoteException;

    void onMediaRotate(long statusCode) throws RemoteException;

    void onMediaTransform(long statusCode) throws RemoteException;

    void onMediaTranslate(long statusCode) throws RemoteException;

    void onMediaSyncCache(long statusCode) throws RemoteException;

    void onVolumeChanged(int volume, long statusCode) throws RemoteException;

    void onVolumeMuted(boolean isMuted, long statusCode) throws RemoteException;

    void onPositionUpdate(long position, long duration, long updateTime) throws RemoteException;

    void onRemoteCustomMsg(String message, long statusCode) throws RemoteException;

    void onRemoteConnectStatus(int status, long statusCode) throws RemoteException;

    void onRemoteAppMessage(String message) throws RemoteException;

    void onRemotePlayState(int state, long statusCode) throws RemoteException;

    void onRemoteMediaPreviousCtrl(long statusCode) throws RemoteException;

    void onRemoteMediaNextCtrl(long statusCode) throws RemoteException;

    void onRemoteMediaSeekCtrl(int position, long statusCode) throws RemoteException;

    void onRemotePreparedResult(int result) throws RemoteException;

    void onError(String error, long statusCode) throws RemoteException;

    void onSetUri(long statusCode) throws RemoteException;

    /** Receiving side: unpacks each call from its parcel and hands it to the listener method. */
    abstract class Stub extends Binder implements IRemotePlayListener {
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IRemotePlayListener";

        static final int TRANSACTION_onCurrentPlayInfo = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onCurrentPlayer = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onCustomResult = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onGetDeviceInfo = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onGetTriggerType = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onGetUri = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onQueryResult = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onPlay = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onPause = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_onStop = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_onSeek = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_onMediaPrevious = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_onMediaNext = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_onMediaScale = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_onMediaRotate = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_onMediaTransform = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_onMediaTranslate = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_onMediaSyncCache = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_onVolumeChanged = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_onVolumeMuted = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_onPositionUpdate = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_onRemoteCustomMsg = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_onRemoteConnectStatus = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_onRemoteAppMessage = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_onRemotePlayState = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_onRemoteMediaPreviousCtrl = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_onRemoteMediaNextCtrl = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_onRemoteMediaSeekCtrl = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_onRemotePreparedResult = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_onSetUri = IBinder.FIRST_CALL_TRANSACTION + 30;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static PlayContentInfo readPlayInfo(Parcel data) {
            return data.readInt() != 0 ? PlayContentInfo.CREATOR.createFromParcel(data) : null;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_onCurrentPlayInfo || code > TRANSACTION_onSetUri) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onCurrentPlayInfo:
                    onCurrentPlayInfo(readPlayInfo(data));
                    break;
                case TRANSACTION_onCurrentPlayer:
                    onCurrentPlayer(data.readString(), data.readLong());
                    break;
                case TRANSACTION_onCustomResult:
                    onCustomResult(data.readString(), data.readLong());
                    break;
                case TRANSACTION_onGetDeviceInfo:
                    onGetDeviceInfo(data.readInt() != 0
                            ? RemoteDeviceContentInfo.CREATOR.createFromParcel(data) : null, data.readLong());
                    break;
                case TRANSACTION_onGetTriggerType:
                    onGetTriggerType(data.readInt(), data.readLong());
                    break;
                case TRANSACTION_onGetUri:
                    onGetUri(data.readString(), data.readLong());
                    break;
                case TRANSACTION_onQueryResult:
                    onQueryResult(readPlayInfo(data), data.readLong());
                    break;
                case TRANSACTION_onPlay:
                    onPlay(data.readLong());
                    break;
                case TRANSACTION_onPause:
                    onPause(data.readLong());
                    break;
                case TRANSACTION_onStop:
                    onStop(data.readLong());
                    break;
                case TRANSACTION_onSeek:
                    onSeek(data.readLong());
                    break;
                case TRANSACTION_onMediaPrevious:
                    onMediaPrevious(data.readLong());
                    break;
                case TRANSACTION_onMediaNext:
                    onMediaNext(data.readLong());
                    break;
                case TRANSACTION_onMediaScale:
                    onMediaScale(data.readLong());
                    break;
                case TRANSACTION_onMediaRotate:
                    onMediaRotate(data.readLong());
                    break;
                case TRANSACTION_onMediaTransform:
                    onMediaTransform(data.readLong());
                    break;
                case TRANSACTION_onMediaTranslate:
                    onMediaTranslate(data.readLong());
                    break;
                case TRANSACTION_onMediaSyncCache:
                    onMediaSyncCache(data.readLong());
                    break;
                case TRANSACTION_onVolumeChanged:
                    onVolumeChanged(data.readInt(), data.readLong());
                    break;
                case TRANSACTION_onVolumeMuted:
                    onVolumeMuted(data.readInt() != 0, data.readLong());
                    break;
                case TRANSACTION_onPositionUpdate:
                    onPositionUpdate(data.readLong(), data.readLong(), data.readLong());
                    break;
                case TRANSACTION_onRemoteCustomMsg:
                    onRemoteCustomMsg(data.readString(), data.readLong());
                    break;
                case TRANSACTION_onRemoteConnectStatus:
                    onRemoteConnectStatus(data.readInt(), data.readLong());
                    break;
                case TRANSACTION_onRemoteAppMessage:
                    onRemoteAppMessage(data.readString());
                    break;
                case TRANSACTION_onRemotePlayState:
                    onRemotePlayState(data.readInt(), data.readLong());
                    break;
                case TRANSACTION_onRemoteMediaPreviousCtrl:
                    onRemoteMediaPreviousCtrl(data.readLong());
                    break;
                case TRANSACTION_onRemoteMediaNextCtrl:
                    onRemoteMediaNextCtrl(data.readLong());
                    break;
                case TRANSACTION_onRemoteMediaSeekCtrl:
                    onRemoteMediaSeekCtrl(data.readInt(), data.readLong());
                    break;
                case TRANSACTION_onRemotePreparedResult:
                    onRemotePreparedResult(data.readInt());
                    break;
                case TRANSACTION_onError:
                    onError(data.readString(), data.readLong());
                    break;
                default:
                    onSetUri(data.readLong());
                    break;
            }
            reply.writeNoException();
            return true;
        }
    }
}
