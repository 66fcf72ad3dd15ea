/*
 * Guesses whether the device's Wi‑Fi sits on a hotspot-style subnet by turning the Wi‑Fi IPv4
 * address into dotted text and matching it against fixed prefixes. isSoftAp reads connection info
 * either fresh from WifiManager on each call or, after registerReceiver, from a static cache that
 * a connectivity broadcast receiver refreshes and unregisterReceiver clears. Any failure inside
 * isSoftAp reads as false.
 */
package com.heytap.browser.tools.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import app.log5.AppLog2;

/**
 * This class can be used to determine whether current device is in WIFI softAP mode.<br/>
 * The decision is made by the prefix of the WIFI IP address.
 */
public class SoftAp {
    /**
     * Bits per octet; shifting by this three times walks the int's bytes from low to high.
     */
    private static final int OFFSET = 8;
    private static final String PREFIX_IP_ANDROID_1 = "192.168.42.";
    private static final String PREFIX_IP_ANDROID_2 = "192.168.43.";
    private static final String PREFIX_IP_ANDROID_3 = "192.168.44.";
    private static final String PREFIX_IP_ANDROID_4 = "192.168.45.";
    private static final String PREFIX_IP_ANDROID_5 = "192.168.46.";
    private static final String PREFIX_IP_ANDROID_6 = "192.168.47.";
    private static final String PREFIX_IP_ANDROID_7 = "192.168.48.";
    private static final String PREFIX_IP_ANDROID_8 = "192.168.49.";
    private static final String PREFIX_IP_IOS = "172.20.10.";
    private static final String TAG = "SoftAp";
    /**
     * Changed only under the class lock in registerReceiver and unregisterReceiver; while true,
     * isSoftAp reads mWifiInfo instead of asking WifiManager each time.
     */
    private static boolean isRegistered = false;
    /**
     * Cached connection info, refreshed on each connectivity broadcast while registered and reset
     * to null on unregister.
     */
    private static WifiInfo mWifiInfo;
    private static BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Refetches from WifiManager rather than reading the intent, so the cache holds
                // whatever WifiManager reports at broadcast time.
                mWifiInfo = getWifiInfo(context);
                AppLog2.debug(TAG, "onReceive " + intent.getAction());
            }
        }

    };

    /**
     * Returns null when the Wi‑Fi service is unavailable; the lookup goes through the application
     * context.
     */
    private static WifiInfo getWifiInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        WifiInfo info = null;
        if (wm != null) {
            AppLog2.debug(TAG, "getWifiInfo -> getConnectionInfo");
            info = wm.getConnectionInfo();
        }
        return info;
    }

    /**
     * check whether the device is in softAp mode
     */
    public static boolean isSoftAp(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE);
            if (wm == null || !isWifiEnabled(wm)) {
                return false;
            }

            WifiInfo info;
            if (isRegistered) {
                // Fills the cache lazily when registered but no broadcast has arrived yet.
                if (null == mWifiInfo) {
                    mWifiInfo = getWifiInfo(context);
                }
                info = mWifiInfo;
            } else {
                info = getWifiInfo(context);
            }
            if (null == info) {
                return false;
            }

            int ipAddr = info.getIpAddress();
            AppLog2.debug(TAG, "isSoftAp() ipAddr is " + ipAddr);
            // Zero means no address is assigned, so there is nothing to match.
            if (ipAddr == 0) {
                return false;
            }
            StringBuffer ipBuf = new StringBuffer(20);
            ipBuf.append(ipAddr & 0xFF).append('.');
            ipBuf.append((ipAddr >>>= OFFSET) & 0xFF).append('.');
            ipBuf.append((ipAddr >>>= OFFSET) & 0xFF).append('.');
            ipBuf.append((ipAddr >>> OFFSET) & 0xFF);
            AppLog2.debug(TAG, "isSoftAp() ipBuf is " + ipBuf);
            String ipaddr = ipBuf.toString();
            if (ipaddr.startsWith(PREFIX_IP_IOS)) {
                // ios 3g wifi
                return true;
            }

            if (ipaddr.startsWith(PREFIX_IP_ANDROID_1)
                    || ipaddr.startsWith(PREFIX_IP_ANDROID_2)
                    || ipaddr.startsWith(PREFIX_IP_ANDROID_3)
                    || ipaddr.startsWith(PREFIX_IP_ANDROID_4)
                    || ipaddr.startsWith(PREFIX_IP_ANDROID_5)
                    || ipaddr.startsWith(PREFIX_IP_ANDROID_6)
                    || ipaddr.startsWith(PREFIX_IP_ANDROID_7)
                    || ipaddr.startsWith(PREFIX_IP_ANDROID_8)) {
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * Only asks WifiManager on API levels above 28; on older levels Wi‑Fi is treated as enabled,
     * so only a null manager ends isSoftAp early there.
     */
    private static boolean isWifiEnabled(WifiManager wifiManager) {
        if (Build.VERSION.SDK_INT > 28 && wifiManager != null) {
            return wifiManager.isWifiEnabled();
        }
        return true;
    }

    /**
     * A second call while registered does nothing; listens for the connectivity action so
     * mWifiInfo stays current.
     */
    public synchronized static void registerReceiver(Context context) {
        if (!isRegistered) {
            isRegistered = true;
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(mReceiver, filter);
        }
    }

    /**
     * Clears the cache before unregistering so a later register starts with a fresh lookup; the
     * platform expects the same Context that registered the receiver.
     */
    public synchronized static void unregisterReceiver(Context context) {
        if (isRegistered) {
            mWifiInfo = null;
            isRegistered = false;
            context.unregisterReceiver(mReceiver);
        }
    }
}
