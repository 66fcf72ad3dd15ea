package com.platform.usercenter.mws.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * Why the device has no network, as the account web pages report it with a failed load
 * (MwsWebViewHelper hands the code to the page's net-check client).
 */
public final class MwsNetUtils {

    /** A network is connected. */
    public static final int NET_STATUS_CONNECTED = 0;
    /** Airplane mode is on. */
    public static final int NET_STATUS_AIRPLANE_MODE = 1;
    /** A network is chosen but not connected (connecting, or blocked). */
    public static final int NET_STATUS_NOT_CONNECTED = 2;
    /** No network at all. */
    public static final int NET_STATUS_NO_NETWORK = 3;

    private MwsNetUtils() {
    }

    @SuppressWarnings("deprecation")
    public static int getDeviceNetStatus(Context context) {
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            return NET_STATUS_AIRPLANE_MODE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) {
            return NET_STATUS_NO_NETWORK;
        }
        return info.isConnected() ? NET_STATUS_CONNECTED : NET_STATUS_NOT_CONNECTED;
    }
}
