/*
 * Two static checks over the platform ConnectivityManager report whether the device has a usable
 * network and whether its Wi-Fi link is connected. Neither keeps state. Each fetches the manager
 * from the given context on every call, and both answer false when the platform gives no network
 * information.
 */
package com.oplus.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {

    private static final String CTA_UPDATE_SERVICE = "oplus_customize_cta_update_service";

    private static final String CTA_USER_EXPERIENCE = "oplus_customize_cta_user_experience";

    private static final String TAG = "NetHelper";

    /**
     * is network available.
     *
     * @param context context
     * @return true if connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        // Stays false unless an active network is found, so a null manager or any exception raised
        // while querying ends the call with false.
        boolean ret = false;
        try {
            ConnectivityManager mgr =
                        (ConnectivityManager)context
                                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = mgr.getActiveNetworkInfo();
            if (info != null) {
                // Either state is enough, so a network reported as available but not yet connected
                // still counts as true.
                if (info.isAvailable() || info.isConnected()) {
                    ret = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * is wifi connected .
     *
     * @param context context.
     * @return true if connected.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager conMan =
                    (ConnectivityManager)context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service means Wi-Fi cannot be reported, so the answer is false.
        if (conMan == null) {
            return false;
        }
        try {
            NetworkInfo mWifiNetworkInfo = conMan
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWifiNetworkInfo == null) {
                return false;
            }
            // Only the exact CONNECTED state returns true; CONNECTING, SUSPENDED or any other
            // state falls through to the final false.
            NetworkInfo.State mwifi = mWifiNetworkInfo.getState();
            if (mwifi != null) {
                if (NetworkInfo.State.CONNECTED == mwifi) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
