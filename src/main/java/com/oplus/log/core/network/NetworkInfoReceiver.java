/*
 * Turns connectivity-change broadcasts into log records: once register subscribes to
 * CONNECTIVITY_ACTION, each broadcast starts a new thread that submits a Network_Info LogEvent
 * stamped with the current time to the RecordSink given to the constructor. The intent's contents
 * are not read.
 */
package com.oplus.log.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import log.bridge.LogConfig2;
import app.core.LogEvent;
import listener.NetworkStateListener;
import app.config6.RecordSink;
import time.TimeFormatter;

public final class NetworkInfoReceiver extends BroadcastReceiver implements NetworkStateListener {
    public static final String NETWORK_INFO = "Network_Info";

    private RecordSink listener;

    public NetworkInfoReceiver(RecordSink listener) {
        this.listener = listener;
    }

    @Override
    public final void register(Context context) {
        try {
            IntentFilter intentFilterNetChange = new IntentFilter();
            intentFilterNetChange.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Any failure to register is swallowed silently, leaving the receiver inactive.
            context.registerReceiver(this, intentFilterNetChange);
        } catch(Throwable e) {
        }
    }

    @Override
    public final void unregister(Context context) {
        try {
            // Unregistering a receiver that was never registered throws; that is caught, and the
            // trace is printed only when LogConfig2.isDebug() is true.
            context.unregisterReceiver(this);
        } catch (Exception e) {
            if (LogConfig2.isDebug()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        (new Thread(new Runnable() {
            @Override
            public final void run() {
                if (listener != null) {
                    LogEvent event = new LogEvent(NETWORK_INFO, TimeFormatter.currentTime(), (byte) 4, null, null);
                    listener.submit(event);
                }
            }
        })).start();
    }
}
