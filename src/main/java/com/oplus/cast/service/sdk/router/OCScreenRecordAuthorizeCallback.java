/*
 * Forwards screen-recording authorization events from the Binder interface to a single
 * RecordPermissionListener set through setCallback. Each of the three callbacks does nothing while
 * no listener is set.
 */
package com.oplus.cast.service.sdk.router;

import android.os.RemoteException;

import com.oplus.cast.service.sdk.IScreenRecordAuthorizeCallback;

import app.cast2.RecordPermissionListener;

public class OCScreenRecordAuthorizeCallback extends IScreenRecordAuthorizeCallback.Stub {
    private static final String TAG = "OCScreenRecordAuthorizeCallback";
    /**
     * Each setCallback call replaces this rather than adding to it; setting null silences all
     * three events.
     */
    private RecordPermissionListener mCallback;

    @Override
    public void onShowRecordVideoDialog() throws RemoteException {
        if (mCallback != null) {
            mCallback.onShowRecordVideoDialog();
        }
    }

    @Override
    public void onAllow() throws RemoteException {
        if (mCallback != null) {
            mCallback.onAllow();
        }
    }

    @Override
    public void onDisAllow() throws RemoteException {
        if (mCallback != null) {
            mCallback.onDisAllow();
        }
    }

    public void setCallback(RecordPermissionListener callback) {
        mCallback = callback;
    }
}
