/*
 * Passes the three outcomes of a permission request from the cast service to a single
 * PermissionListener. When no listener has been set, each callback instead writes an error to the
 * Android log under TAG and the outcome is lost. So setPermissionResultListener must be called
 * before the request whose result is wanted.
 */
package com.oplus.cast.service.sdk.router;

import android.os.RemoteException;
import android.util.Log;

import com.oplus.cast.service.sdk.IHeyCastPermissionResultListener;

import app.cast2.PermissionListener;

public class OCPermissionResultListener extends IHeyCastPermissionResultListener.Stub {
    public static final String TAG = "OCPermissionResultListener";
    /**
     * Starts null; only setPermissionResultListener assigns it, and a new value replaces the old
     * one.
     */
    private PermissionListener mPermissionResultListener;

    @Override
    public void onPermissionAllowed() throws RemoteException {
        if (this.mPermissionResultListener != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("onPermissionAllowed ");
            sb.append(this.mPermissionResultListener);
            sb.append("/");
            sb.append(this);
            this.mPermissionResultListener.onPermissionAllowed();
            // Returning here keeps the error log for the null case only.
            return;
        }
        Log.e(TAG, "onPermissionAllowed is null");
    }

    @Override
    public void onPermissionCanceled() throws RemoteException {
        if (this.mPermissionResultListener != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("onPermissionCanceled ");
            sb.append(this.mPermissionResultListener);
            sb.append("/");
            sb.append(this);
            this.mPermissionResultListener.onPermissionCanceled();
            return;
        }
        Log.e(TAG, "onPermissionCanceled is null");
    }

    @Override
    public void onPermissionDisallowed() throws RemoteException {
        if (this.mPermissionResultListener != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("onPermissionDisallowed ");
            sb.append(this.mPermissionResultListener);
            sb.append("/");
            sb.append(this);
            this.mPermissionResultListener.onPermissionDisallowed();
            return;
        }
        // Same pattern as the other two callbacks: the listener call and the error log never both
        // happen for one event.
        Log.e(TAG, "onPermissionDisallowed is null");
    }

    public void setPermissionResultListener(PermissionListener permissionListener) {
        this.mPermissionResultListener = permissionListener;
    }
}
