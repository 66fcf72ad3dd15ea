/*
 * Notifies weakly held listeners when the system connectivity broadcast arrives, registering the
 * receiver on the application context only while the listener list is non-empty. addListener and
 * removeListener each re-check registration through checkReceiver afterwards. The first broadcast
 * after each registration is skipped by ignoreNextChange, so only later changes reach listeners.
 */
package com.ixtavio.ca.core.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ixtavio.cmn.an.logan.LogTool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkObserver2 {

    private final Context appContext;

    /**
     * Weak references let listeners be collected without calling removeListener, and cleared
     * entries are purged during dispatch; copy-on-write iteration runs over a snapshot, so a
     * listener may add or remove while being notified.
     */
    private final CopyOnWriteArrayList<WeakReference<NetworkChangeListener>> listeners = new CopyOnWriteArrayList<>();

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state
            // at once; this flag drops that one delivery.
            if(ignoreNextChange){
                ignoreNextChange = false;
                return;
            }
            dispatchNetworkChanged();
        }
    };
    private boolean receiverRegistered;
    private final IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    private boolean ignoreNextChange;

    public NetworkObserver2(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    public void removeListener(NetworkChangeListener listener) {
        LogTool.d("NetworkObserver", "removeListener: " + listener);
        if (listener == null) {
            return;
        }
        WeakReference<NetworkChangeListener> targetReference = null;
        for (WeakReference<NetworkChangeListener> weakReference : listeners) {
            // Matches by identity; if the same listener was added twice, only the first entry is
            // removed and the receiver stays registered.
            if (weakReference.get() == listener) {
                targetReference = weakReference;
                break;
            }
        }
        if (targetReference != null) {
            listeners.remove(targetReference);
        }
        checkReceiver();
    }

    public void addListener(NetworkChangeListener listener) {
        LogTool.d("NetworkObserver", "addListener: " + listener);
        if (listener == null) {
            return;
        }
        // There is no duplicate check, so each call adds a new entry.
        listeners.add(new WeakReference<>(listener));
        checkReceiver();
    }

    private void checkReceiver() {
        int size = listeners.size();
        LogTool.d("NetworkObserver", "checkReceiver: size = " + size);
        // Cleared weak references still count toward size, so they keep the receiver registered
        // until dispatch purges them and a later add or remove re-checks.
        if (size == 0) {
            if (receiverRegistered) {
                receiverRegistered = false;
                appContext.unregisterReceiver(connectivityReceiver);
                LogTool.d("NetworkObserver", "checkReceiver: unregisterReceiver");
            }
        } else {
            if (!receiverRegistered) {
                receiverRegistered = true;
                // Set before registering so the immediate sticky delivery is consumed instead of
                // dispatched.
                ignoreNextChange = true;
                appContext.registerReceiver(connectivityReceiver, connectivityFilter);
                LogTool.d("NetworkObserver", "checkReceiver: registerReceiver");
            }
        }
    }

    private void dispatchNetworkChanged() {
        LogTool.d("NetworkObserver", "pushOnNetworkChanged: ");
        List<WeakReference<NetworkChangeListener>> needRemove = new ArrayList<>();
        for (WeakReference<NetworkChangeListener> networkChangeObjWeakReference : listeners) {
            NetworkChangeListener networkChangeObj = networkChangeObjWeakReference.get();
            if (networkChangeObj == null) {
                needRemove.add(networkChangeObjWeakReference);
            } else {
                networkChangeObj.onNetworkChanged();
            }
        }
        // Purging here does not call checkReceiver, so an emptied list leaves the receiver
        // registered until the next add or remove.
        listeners.removeAll(needRemove);
    }
}
