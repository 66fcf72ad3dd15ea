/*
 * Fans privacy and permission results from the cast service out to all registered PrivacyListener
 * instances. Each of the four partial-permission callbacks casts the service's string list to
 * ArrayList and passes it to a differently named listener method. The three privacy callbacks call
 * the matching no-argument method. Every callback first checks for registered listeners and, with
 * none, logs an error and returns, so results arriving before registerListener are lost rather
 * than queued.
 */
package com.oplus.cast.service.sdk.router;

import android.os.RemoteException;
import android.util.Log;

import com.oplus.cast.service.sdk.IPrivacyAndPermissionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cast2.PrivacyListener;

/**
 * Binder stub that fans privacy and permission results out to every registered PrivacyListener.
 * Dispatch iterates a snapshot of the list, so registration may run at the same time.
 */
public class OCPrivacyAndPermissionListener extends IPrivacyAndPermissionListener.Stub {
    public static final String TAG = "OCPrivacyAndPermissionResultListener";
    /**
     * Not reassigned after construction; registerListener admits each listener at most once, as
     * judged by equals.
     */
    private List<PrivacyListener> mListener = new CopyOnWriteArrayList<>();

    @Override
    public void onPartialPermissionsAllowed(List<String> list) throws RemoteException {
        // With no listeners the result is logged as an error and discarded; nothing retries
        // delivery after a later registerListener.
        if (this.mListener == null || this.mListener.size() <= 0) {
            Log.e(TAG, "onPartialPermissionsAllowed is null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onPartialPermissionsAllowed ");
        sb.append(this.mListener);
        sb.append("/");
        sb.append(this);
        // Partial allowed results go to onPendingItems, not to a method named for allowed items;
        // code implementing PrivacyListener receives them there.
        for (PrivacyListener onPendingItems : this.mListener) {
            // The cast requires the list to be an ArrayList or null; another List type throws
            // ClassCastException before the first listener is called. Every listener gets the same
            // list instance.
            onPendingItems.onPendingItems((ArrayList) list);
        }
    }

    @Override
    public void onPartialPermissionsCanceled(List<String> list) throws RemoteException {
        if (this.mListener == null || this.mListener.size() <= 0) {
            Log.e(TAG, "onPartialPermissionsCanceled is null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onPartialPermissionsCanceled ");
        sb.append(this.mListener);
        sb.append("/");
        sb.append(this);
        for (PrivacyListener onAllowedItems : this.mListener) {
            // Partial canceled results are delivered through onAllowedItems.
            onAllowedItems.onAllowedItems((ArrayList) list);
        }
    }

    @Override
    public void onPartialPermissionsDisallowed(List<String> list) throws RemoteException {
        if (this.mListener == null || this.mListener.size() <= 0) {
            Log.e(TAG, "onPartialPermissionsDisallowed is null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onPartialPermissionsDisallowed ");
        sb.append(this.mListener);
        sb.append("/");
        sb.append(this);
        for (PrivacyListener onCanceledItems : this.mListener) {
            // Partial disallowed results are delivered through onCanceledItems.
            onCanceledItems.onCanceledItems((ArrayList) list);
        }
    }

    @Override
    public void onPartialPermissionsGotoGuard(List<String> list) throws RemoteException {
        if (this.mListener == null || this.mListener.size() <= 0) {
            Log.e(TAG, "onPartialPermissionsGotoGuard is null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onPartialPermissionsGotoGuard ");
        sb.append(this.mListener);
        sb.append("/");
        sb.append(this);
        for (PrivacyListener onDisallowedItems : this.mListener) {
            // Results routed to the guard are delivered through onDisallowedItems, using the same
            // ArrayList cast as the other partial callbacks.
            onDisallowedItems.onDisallowedItems((ArrayList) list);
        }
    }

    @Override
    public void onPrivacyAllowed() throws RemoteException {
        // Same guard as the partial callbacks: no listeners means an error log and no delivery.
        if (this.mListener == null || this.mListener.size() <= 0) {
            Log.e(TAG, "onPrivacyAllowed is null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onPrivacyAllowed ");
        sb.append(this.mListener);
        sb.append("/");
        sb.append(this);
        // Each privacy callback calls the like-named method on every listener, in registration
        // order.
        for (PrivacyListener onPrivacyAllowed : this.mListener) {
            onPrivacyAllowed.onPrivacyAllowed();
        }
    }

    @Override
    public void onPrivacyCanceled() throws RemoteException {
        if (this.mListener == null || this.mListener.size() <= 0) {
            Log.e(TAG, "onPrivacyCanceled is null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onPrivacyCanceled ");
        sb.append(this.mListener);
        sb.append("/");
        sb.append(this);
        for (PrivacyListener onPrivacyCanceled : this.mListener) {
            onPrivacyCanceled.onPrivacyCanceled();
        }
    }

    @Override
    public void onPrivacyDisallowed() throws RemoteException {
        if (this.mListener == null || this.mListener.size() <= 0) {
            Log.e(TAG, "onPrivacyDisallowed is null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onPrivacyDisallowed ");
        sb.append(this.mListener);
        sb.append("/");
        sb.append(this);
        for (PrivacyListener onPrivacyDisallowed : this.mListener) {
            onPrivacyDisallowed.onPrivacyDisallowed();
        }
    }

    public void registerListener(PrivacyListener privacyListener) {
        StringBuilder sb = new StringBuilder();
        sb.append("registerListener ");
        sb.append(privacyListener);
        // A listener already present, by equals, is not added again, so it is notified once per
        // event.
        if (this.mListener.contains(privacyListener)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("DeviceSearchListener: ");
            sb2.append(privacyListener.toString());
            sb2.append(" is already register.");
            return;
        }
        this.mListener.add(privacyListener);
    }

    public void unregisterListener(PrivacyListener privacyListener) {
        StringBuilder sb = new StringBuilder();
        sb.append("unregisterListener ");
        sb.append(privacyListener);
        // Removing an unregistered listener has no effect.
        this.mListener.remove(privacyListener);
    }

    /**
     * Zero here means the next callback will only log an error.
     */
    public int getListenerCount() {
        return this.mListener.size();
    }
}
