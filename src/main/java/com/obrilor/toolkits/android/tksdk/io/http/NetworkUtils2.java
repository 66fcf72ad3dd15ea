/*
 * Returns the active network's info. It returns null when DeviceInfo2.hasPermission reports
 * ACCESS_NETWORK_STATE as missing, or when no ConnectivityManager is available.
 */
package com.obrilor.toolkits.android.tksdk.io.http;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obrilor.toolkits.android.tksdk.common.device.DeviceInfo2;

public final class NetworkUtils2 {
    public static NetworkInfo getActiveNetwork(Context context) {
        if (!DeviceInfo2.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return null;
        }

        Context appContext = context.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager == null) {
            return null;
        }

        // getActiveNetworkInfo itself returns null when no network is active.
        return manager.getActiveNetworkInfo();
    }
}
