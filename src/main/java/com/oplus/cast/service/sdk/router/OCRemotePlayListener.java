/*
 * Receives remote-playback events through a Binder callback stub and passes each one to every
 * registered RemoteMediaListener, in registration order. Each incoming callback holds this
 * object's monitor and either passes its arguments through unchanged or converts SDK parcelables
 * with ConvertUtil. It then calls the matching listener method, whose name does not always match
 * the incoming one. registerListener and unregisterListener take the same monitor, so list changes
 * from other threads wait until a dispatch finishes. A listener that throws stops that event from
 * reaching the listeners after it in the list.
 */
package com.oplus.cast.service.sdk.router;

import android.os.RemoteException;
import android.util.Log;

import com.oplus.cast.service.sdk.IRemotePlayListener;
import com.oplus.cast.service.sdk.PlayContentInfo;
import com.oplus.cast.service.sdk.RemoteDeviceContentInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cast2.RemoteMediaListener;

import app.cast4.MediaSyncInfo;

import app.cast.util.ConvertUtil;

public class OCRemotePlayListener extends IRemotePlayListener.Stub {
    private static final String TAG = "OCRemotePlayListener";

    /**
     * Ordered set of listeners: registerListener refuses duplicates, so each listener appears once
     * and a single remove undoes its registration. A copy-on-write list iterates over a snapshot.
     * A listener that registers or unregisters from inside a callback on the dispatching thread
     * (the monitor is reentrant) therefore neither breaks the loop nor changes who receives the
     * current event.
     */
    private List<RemoteMediaListener> mRemotePlayListener = new CopyOnWriteArrayList<>();

    @Override
    public void onCurrentPlayInfo(PlayContentInfo info) throws RemoteException {
        // Same monitor as registration, so a register or unregister call from another thread waits
        // until every listener has seen this event.
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            // Example: after registering A, then B, then A again, the list is [A, B], so A is
            // notified first and B second.
            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onMediaStatusUpdate(ConvertUtil.toPlayContentData(info));
            }
        }
    }

    /**
     * The media id and status code go out unchanged, under the same method name on the listener.
     */
    @Override
    public void onCurrentPlayer(String mediaId, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onCurrentPlayer(mediaId, statusCode);
            }
        }
    }

    @Override
    public void onCustomResult(String extraData, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onCustomResult(extraData, statusCode);
            }
        }
    }


    /**
     * Device info reaches listeners as onDataReceived, converted by ConvertUtil.toRemoteDeviceData
     * for each listener, with the status code passed unchanged.
     */
    @Override
    public void onGetDeviceInfo(RemoteDeviceContentInfo info, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onDataReceived(ConvertUtil.toRemoteDeviceData(info), statusCode);
            }
        }
    }

    /**
     * Trigger type and, below, URI results are passed through with their status codes; the URI
     * string is neither checked nor parsed here.
     */
    @Override
    public void onGetTriggerType(int triggerType, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onGetTriggerType(triggerType, statusCode);
            }
        }
    }

    @Override
    public void onGetUri(String videoUri, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onGetUri(videoUri, statusCode);
            }
        }
    }

    /**
     * Query results reach listeners as onMediaChanged, not as a query callback, carrying the
     * converted play content and the status code.
     */
    @Override
    public void onQueryResult(PlayContentInfo info, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onMediaChanged(ConvertUtil.toPlayContentData(info), statusCode);
            }
        }
    }

    /**
     * The acknowledgements from onPlay down to onMediaSyncCache each forward only the status code
     * to the listener method of the same name.
     */
    @Override
    public void onPlay(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onPlay(statusCode);
            }
        }
    }

    @Override
    public void onPause(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onPause(statusCode);
            }
        }
    }

    @Override
    public void onStop(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onStop(statusCode);
            }
        }
    }

    @Override
    public void onSeek(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onSeek(statusCode);
            }
        }
    }

    @Override
    public void onMediaPrevious(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onMediaPrevious(statusCode);
            }
        }
    }

    @Override
    public void onMediaNext(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onMediaNext(statusCode);
            }
        }
    }

    @Override
    public void onMediaScale(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onMediaScale(statusCode);
            }
        }
    }

    @Override
    public void onMediaRotate(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onMediaRotate(statusCode);
            }
        }
    }

    @Override
    public void onMediaTransform(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onMediaTransform(statusCode);
            }
        }
    }

    @Override
    public void onMediaTranslate(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onMediaTranslate(statusCode);
            }
        }
    }

    @Override
    public void onMediaSyncCache(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onMediaSyncCache(statusCode);
            }
        }
    }

    /**
     * Volume level and, below, the mute flag are passed through as received; no range check is
     * made here, so any int the remote side sends reaches listeners.
     */
    @Override
    public void onVolumeChanged(int volume, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onVolumeChanged(volume, statusCode);
            }
        }
    }

    @Override
    public void onVolumeMuted(boolean isMuted, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onVolumeMuted(isMuted, statusCode);
            }
        }
    }

    /**
     * Counts distinct registered listeners; taking the monitor makes a call during a dispatch wait
     * until it ends. Example: register A, register B, unregister A gives 1.
     */
    public int getListenerCount() {
        synchronized (this) {
            return mRemotePlayListener.size();
        }
    }

    /**
     * Position updates carry no status code; position, duration and update time reach listeners
     * unchanged, so any unit handling is left to them.
     */
    @Override
    public void onPositionUpdate(long position, long duration, long updateTime) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onPositionUpdate(position, duration, updateTime);
            }
        }
    }

    @Override
    public void onRemoteCustomMsg(String message, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onRemoteCustomMsg(message, statusCode);
            }
        }
    }

    @Override
    public void onRemoteConnectStatus(int status, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onRemoteConnectStatus(status, statusCode);
            }
        }
    }

    /**
     * This is one of four forwarded events without a status code; the others are
     * onCurrentPlayInfo, onPositionUpdate and onRemotePreparedResult.
     */
    @Override
    public void onRemoteAppMessage(String message) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onRemoteAppMessage(message);
            }
        }
    }

    /**
     * The play state is wrapped in one MediaSyncInfo that all listeners share, so a listener that
     * mutates it changes what later listeners see.
     */
    @Override
    public void onRemotePlayState(int state, long statusCode) throws RemoteException {
        // Arrives as a play state but is delivered to listeners as onSyncComplete.
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            // The container is built only after the null check, and only its play state is set
            // here. Its other fields keep whatever the MediaSyncInfo constructor gives them.
            MediaSyncInfo container = new MediaSyncInfo();
            container.setPlayState(state);
            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onSyncComplete(container, statusCode);
            }
        }
    }

    /**
     * Previous, next and seek control requests are forwarded the same way; the seek position is an
     * int here, unlike the long position in onPositionUpdate.
     */
    @Override
    public void onRemoteMediaPreviousCtrl(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onRemoteMediaPreviousCtrl(statusCode);
            }
        }
    }

    @Override
    public void onRemoteMediaNextCtrl(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onRemoteMediaNextCtrl(statusCode);
            }
        }
    }

    @Override
    public void onRemoteMediaSeekCtrl(int position, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onRemoteMediaSeekCtrl(position, statusCode);
            }
        }
    }

    @Override
    public void onRemotePreparedResult(int result) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onRemotePreparedResult(result);
            }
        }
    }

    /**
     * Errors are forwarded like any other event; nothing here logs them or changes the listener
     * list.
     */
    @Override
    public void onError(String error, long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onError(error, statusCode);
            }
        }
    }

    @Override
    public void onSetUri(long statusCode) throws RemoteException {
        synchronized (this) {
            if (mRemotePlayListener == null) {
                Log.e(TAG, "mRemotePlayListener is NULL");
                return;
            }

            for (RemoteMediaListener listener : mRemotePlayListener) {
                listener.onSetUri(statusCode);
            }
        }
    }

    /**
     * Appends the listener unless an equal one, by equals, is already present, in which case the
     * call has no effect. The contains check and the add share the monitor, so two threads cannot
     * both add the same listener.
     */
    public void registerListener(RemoteMediaListener listener) {
        // debug message is built but never logged
        new StringBuilder().append("registerListener ").append(listener);
        synchronized (this) {
            if (mRemotePlayListener.contains(listener)) {
                new StringBuilder().append("DeviceSearchListener: ").append(listener.toString())
                        .append(" is already register.");
            } else {
                mRemotePlayListener.add(listener);
            }
        }
    }

    /**
     * Removes the listener if present and does nothing otherwise; since registration keeps a
     * single copy, one call fully unregisters it. A dispatch running on another thread finishes
     * first, because removal waits for the monitor.
     */
    public void unregisterListener(RemoteMediaListener listener) {
        new StringBuilder().append("unregisterListener ").append(listener);
        synchronized (this) {
            mRemotePlayListener.remove(listener);
        }
    }
}
