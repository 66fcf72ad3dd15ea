package com.obrilor.video.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the device's connectivity broadcasts and tells its observers whether a network is up
 * and whether it is Wi-Fi.
 */
public class FSNetMonitor {

    private static final FSNetMonitor INSTANCE = new FSNetMonitor();

    private final List<FSNetObserver> observers = new CopyOnWriteArrayList<>();
    private Context appContext;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyObservers(currentAction(context));
        }
    };

    public static FSNetMonitor getInstance() {
        return INSTANCE;
    }

    /** Starts listening, once; a null context is ignored. */
    public synchronized void init(Context context) {
        if (context == null || appContext != null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addObserver(FSNetObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void delObserver(FSNetObserver observer) {
        observers.remove(observer);
    }

    public void notifyObservers(FSNetObserver.NetAction action) {
        for (FSNetObserver observer : observers) {
            observer.notify(action);
        }
    }

    /** The network's state now, read through the context init was given. */
    public FSNetObserver.NetAction getCurrentNetAction() {
        return currentAction(appContext);
    }

    /** The network's state now, as the connectivity service reports it. */
    public static FSNetObserver.NetAction currentAction(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        boolean wifi = available && info.getType() == ConnectivityManager.TYPE_WIFI;
        return new FSNetObserver.NetAction(available, wifi);
    }
}
