package com.cyvenor.data.aphone.core.state;

import android.content.Context;

/** Holds whether the device is on Wi-Fi, as the big-data SDK last set it. */
public class NetworkStateHolder {
    public static volatile boolean isWifi;

    private static volatile NetworkStateHolder instance;

    private NetworkStateHolder() {
    }

    public static NetworkStateHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkStateHolder.class) {
                if (instance == null) {
                    instance = new NetworkStateHolder();
                }
            }
        }
        return instance;
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }
}
