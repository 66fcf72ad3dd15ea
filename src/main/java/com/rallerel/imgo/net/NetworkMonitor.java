/*
 * Watches connectivity broadcasts and reports changes of network type to one listener, debounced
 * by one second. register records the current type and installs a receiver; each broadcast
 * recomputes the type, and only a change from the last recorded type reschedules a delayed
 * runnable, which reads the newest pending type when it fires. The context is held weakly, so
 * register and unregister do nothing once it has been collected. Call register before expecting
 * callbacks, and unregister to remove the receiver and drop any pending notification.
 */
package com.rallerel.imgo.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.rallerel.imgo.BaseApplication;

import java.lang.ref.WeakReference;

// Network type codes: 0 = mobile, 1 = wifi, 2 = no network
public class NetworkMonitor {

    public interface NetworkChangeListener {

        void onNetworkTypeChanged(int networkType);
    }

    private WeakReference<Context> contextRef;
    private ConnectivityReceiver receiver;
    private NetworkChangeListener listener;

    /**
     * Latest computed type; the delayed runnable reads it when it runs, not when it was scheduled.
     */
    private int pendingNetworkType;

    /**
     * Last type seen by the receiver, updated at once rather than after the delay; starts at 1 and
     * is reset to 1.
     */
    private int notifiedNetworkType = 1;

    private Handler handler = new Handler();

    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onNetworkTypeChanged(pendingNetworkType);
            }
        }
    };

    public NetworkMonitor(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Cancelling before reposting means a burst of changes yields one callback: wifi to none then
     * to mobile within a second posts twice, the second post cancels the first, and the listener
     * gets 0 once.
     */
    private void scheduleNotify() {
        handler.removeCallbacks(notifyRunnable);
        handler.postDelayed(notifyRunnable, 1000);
    }

    public static int getCurrentNetworkType() {
        if (BaseApplication.getContext() == null) {
            return 2;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            // A connected network of any other type, an absent ConnectivityManager, a null
            // application context or any Throwable all map to 2.
            if (info != null && info.isConnected()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 1;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return 0;
                }
            }
        } catch (Throwable throwable) {
            return 2;
        }
        return 2;
    }

    public static String getCurrentNetworkName() {
        return networkTypeName(getCurrentNetworkType());
    }

    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The notified type is reset to 1 even when no receiver was registered; if the context has
     * already been collected, the notified type is not reset.
     */
    public void unregister() {
        handler.removeCallbacks(notifyRunnable);
        Context context = contextRef.get();
        if (context == null) return;
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        notifiedNetworkType = 1;
    }

    public void register() {
        Context context = contextRef.get();
        if (context == null) return;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.setPriority(1000);
        receiver = new ConnectivityReceiver();
        // Taking the current type before registering means a first broadcast that reports this
        // same state schedules nothing.
        notifiedNetworkType = getCurrentNetworkType();
        context.registerReceiver(receiver, intentFilter);
    }

    public class ConnectivityReceiver extends BroadcastReceiver {

        private ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                pendingNetworkType = 2;
                if (notifiedNetworkType != pendingNetworkType) {
                    notifiedNetworkType = pendingNetworkType;
                    scheduleNotify();
                }
            } else {
                pendingNetworkType = getCurrentNetworkType();
                if (notifiedNetworkType != pendingNetworkType) {
                    notifiedNetworkType = pendingNetworkType;
                    scheduleNotify();
                }
            }
        }
    }

    public static String networkTypeName(int networkType) {
        switch (networkType) {
            case 1:
                return "Wifi";
            case 0:
                return "Mobile";
            case 2:
                return "No Network";
            default:
                return "Unknown";
        }
    }
}
