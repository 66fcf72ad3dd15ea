package com.heytap.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

import app.AppContextHolder;

/**
 * Watches connectivity changes (after {@link #init()}) and tells the registered observers on the
 * main thread; {@link NetworkCacheUtils} answers the current state.
 */
public class NetworkObserver implements DefaultLifecycleObserver {

    public interface INetworkObserver {
        void onNetworkChanged(boolean isConnected, int netType, int netSubType, boolean isMobileNet);
    }

    private static final NetworkObserver INSTANCE = new NetworkObserver();

    private final CopyOnWriteArrayList<INetworkObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;

    public static NetworkObserver getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        Context context = AppContextHolder.getInstance().getAppContext();
        if (context == null) {
            return;
        }
        initialized = true;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                notifyObservers();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Back in the foreground (the process lifecycle): the observers get the current state. */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (initialized) {
            notifyObservers();
        }
    }

    public void registerObserver(INetworkObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(INetworkObserver observer) {
        observers.remove(observer);
    }

    private void notifyObservers() {
        NetworkInfo info = NetworkCacheUtils.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        int type = info != null ? info.getType() : -1;
        int subType = info != null ? info.getSubtype() : -1;
        boolean mobile = connected && type == ConnectivityManager.TYPE_MOBILE;
        mainHandler.post(() -> {
            for (INetworkObserver observer : observers) {
                observer.onNetworkChanged(connected, type, subType, mobile);
            }
        });
    }

    /** The current network state, read from the ConnectivityManager. */
    public static class NetworkCacheUtils {

        public static NetworkInfo getActiveNetworkInfo() {
            Context context = AppContextHolder.getInstance().getAppContext();
            if (context == null) {
                return null;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null ? cm.getActiveNetworkInfo() : null;
        }

        public static boolean isNetworkConnected() {
            NetworkInfo info = getActiveNetworkInfo();
            return info != null && info.isConnected();
        }

        public static boolean isWifiNetwork() {
            NetworkInfo info = getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        }

        public static boolean isMobileNetwork() {
            NetworkInfo info = getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
        }
    }
}
