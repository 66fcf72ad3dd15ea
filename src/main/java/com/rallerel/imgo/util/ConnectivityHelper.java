package com.rallerel.imgo.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from a ConnectivityManager without letting a missing manager or a
 * refused permission escape: both give null, which callers treat as "no network".
 */
public final class ConnectivityHelper {
    private ConnectivityHelper() {
    }

    @SuppressWarnings("deprecation")
    public static NetworkInfo getNetworkInfo(ConnectivityManager cm) {
        if (cm == null) {
            return null;
        }
        try {
            return cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
