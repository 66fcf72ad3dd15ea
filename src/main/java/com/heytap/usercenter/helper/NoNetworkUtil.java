package com.heytap.usercenter.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network checks of the account pages, and the text shown for a failed request. */
public final class NoNetworkUtil {

    private NoNetworkUtil() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnectNet(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The message for a request that failed with the given code. */
    public static String getNetStatusMessage(Context context, int errorCode) {
        if (!isConnectNet(context)) {
            return "No network connection";
        }
        return "Network error (" + errorCode + ")";
    }
}
