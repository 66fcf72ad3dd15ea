/*
 * Relays every sink event from the cast service to one SinkEventListener set through
 * setHeySinkListener; while no listener is set, each event is dropped without any log.
 */
package com.oplus.cast.service.sdk.router;

import android.os.Bundle;
import android.os.RemoteException;

import com.oplus.cast.service.sdk.IHeySinkListener;

import app.cast2.SinkEventListener;

public class OCHeySinkListener extends IHeySinkListener.Stub {
    private static final String TAG = "OCHeySinkListener";
    /**
     * Holds at most one listener; a later set replaces the earlier one rather than adding to it.
     */
    private SinkEventListener mHeySinkListener = null;

    @Override
    public void onDisplayChanged(int i, int i2, int i3, float f) throws RemoteException {
        if (this.mHeySinkListener != null) {
            // The incoming float f is not passed on; the listener always receives 1.0F here,
            // whatever value the service sent.
            this.mHeySinkListener.onDisplayChanged(i, i2, i3, 1.0F);
        }
    }

    @Override
    public void onErrorNotify(int i, int i2, String str) throws RemoteException {
        if (this.mHeySinkListener != null) {
            // Error codes and the message string are passed through as received, including a null
            // message.
            this.mHeySinkListener.onErrorNotify(i, i2, str);
        }
    }

    @Override
    public void onInfo(int i, Bundle bundle) throws RemoteException {
        if (this.mHeySinkListener != null) {
            this.mHeySinkListener.onInfo(i, bundle);
        }
    }

    @Override
    public void onPlayerVideoSizeChanged(int i, int i2, int i3) throws RemoteException {
        if (this.mHeySinkListener != null) {
            this.mHeySinkListener.onPlayerVideoSizeChanged(i, i2, i3);
        }
    }

    @Override
    public void onRotationChanged(int i, int i2) throws RemoteException {
        if (this.mHeySinkListener != null) {
            this.mHeySinkListener.onRotationChanged(i, i2);
        }
    }

    @Override
    public void onStateChanged(int i, int i2) throws RemoteException {
        if (this.mHeySinkListener != null) {
            this.mHeySinkListener.onStateChanged(i, i2);
        }
    }

    /**
     * Passing null stops forwarding, since each callback checks for null first.
     */
    public void setHeySinkListener(SinkEventListener sinkEventListener) {
        this.mHeySinkListener = sinkEventListener;
    }
}
