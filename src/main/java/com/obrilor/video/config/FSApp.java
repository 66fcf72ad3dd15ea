package com.obrilor.video.config;

import android.content.Context;

import com.obrilor.video.net.FSNetMonitor;
import com.obrilor.video.net.FSNetObserver;

import app.AppContextHolder;

/**
 * App-wide state of the video SDK: the application context and the network code its statistics
 * carry.
 */
public class FSApp {

    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;

    private static final FSApp INSTANCE = new FSApp();
    private volatile Context context;

    public static FSApp getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context != null ? context : AppContextHolder.getInstance().getAppContext();
    }

    /** The current network: NET_NONE, NET_WIFI or NET_MOBILE. */
    public int getNetCode() {
        FSNetObserver.NetAction action = FSNetMonitor.currentAction(getContext());
        if (!action.isAvailable()) {
            return NET_NONE;
        }
        return action.isWifi() ? NET_WIFI : NET_MOBILE;
    }
}
