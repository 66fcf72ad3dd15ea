/*
 * Reads network state from ConnectivityManager and WifiManager through the application context.
 * Most methods catch failures and return a fixed fallback. mapNetworkTypeName and
 * mapNetworkTypeCode turn a network type and subtype into a label or a numeric code. Type 1 is
 * ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE.
 */
package com.rallerel.imgo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.rallerel.imgo.BaseApplication;

public class NetworkUtil2 {
    public static int NET_CLASS_WIFI = 1;
    public static int NET_CLASS_MOBILE = 2;
    public static int NET_CLASS_OTHER = 3;
    public static int NET_QUALITY_GOOD = 1;
    public static int NET_QUALITY_FAIR = 2;

    /**
     * True only for an available Wi-Fi network, since the type must be 1.
     */
    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = null;
            if (cm != null) {
                info = ConnectivityHelper.getNetworkInfo(cm);
            }
            if (info == null) {
                return false;
            }
            return info.isAvailable() && info.getType() == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reports a connected state, whereas isNetworkUp reports only availability.
     */
    public static boolean isConnected() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = ConnectivityHelper.getNetworkInfo(connManager);
            if (netInfo != null) {
                return netInfo.isConnected();
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public static String getNetworkTypeName() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo connectionInfo = ConnectivityHelper.getNetworkInfo(connMgr);
            if (connectionInfo != null && connectionInfo.getState() == NetworkInfo.State.CONNECTED) {
                return mapNetworkTypeName(connectionInfo.getType(), connectionInfo.getSubtype());
            } else {
                return "None";
            }
        } catch (Throwable e) {
            // Any exception yields the label "2G".
            return "2G";
        }
    }


    /**
     * Returns 0 when there is no connected network and 4 when the context is missing, the lookup
     * throws or the type is unmapped; otherwise it returns the mapped code.
     */
    public static int getNetworkTypeCode() {
        if (BaseApplication.getContext() == null) {
            return 4;
        }
        ConnectivityManager mgr = null;
        NetworkInfo info = null;
        try {
            mgr = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            info = ConnectivityHelper.getNetworkInfo(mgr);
        } catch (Exception e) {
            return 4;
        }
        if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
            int netType = info.getType();
            try {
                int netCode = mapNetworkTypeCode(netType, info.getSubtype());
                return netCode;
            } catch (Throwable t) {
                return 4;
            }
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 for a connected Wi-Fi network, 1 for connected mobile and 2 otherwise. Unlike the
     * other methods, it has no try block, so a failure in the lookup propagates to the caller.
     */
    public static int getNetworkKind() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo_wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo_wifi != null && networkInfo_wifi.isConnected()) {
            return 0;
        }

        NetworkInfo networkInfo_mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo_mobile != null && networkInfo_mobile.isConnected()) {
            return 1;
        }
        return 2;
    }

    public static boolean isNetworkUp() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = ConnectivityHelper.getNetworkInfo(connManager);
            if (netInfo != null) {
                return netInfo.isAvailable();
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Returns the signal level as a string, or "" when there is no context, manager or connection
     * info.
     */
    public static String getWifiRssi(Context context) {
        if (context == null) {
            return "";
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return "";
        }
        String rssi = "";
        WifiManager mWifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager != null) {
            try {
                WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    rssi = String.valueOf(wifiInfo.getRssi());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rssi;
    }

    /**
     * Returns false only when the manager is missing or there is no available active network; an
     * exception yields true.
     */
    public static Boolean isActiveNetworkAvailable(Context context) {
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgr == null) {
                return false;
            } else {
                NetworkInfo netGrInfo = mgr.getActiveNetworkInfo();
                if (netGrInfo == null || !netGrInfo.isAvailable()) {
                    return false;
                }
            }
        } catch (Throwable t) {
            return true;
        }
        return true;
    }

    /**
     * Returns the Wi-Fi frequency as a string, or "" when it cannot be read.
     */
    public static String getWifiFrequency(Context context) {
        if (context == null) {
            return "";
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return "";
        }
        String frequency = "";
        try {
            WifiManager mWifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
            if (mWifiManager != null) {
                WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    frequency = String.valueOf(wifiInfo.getFrequency());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return frequency;
    }

    /**
     * Wi-Fi gives "WIFI"; mobile subtypes give "4G", "3G" or "5G"; every other type gives "2G".
     */
    private static String mapNetworkTypeName(int networkType, int netSubType) {
        if (networkType == 1) {
            return "WIFI";
        } else if (networkType == 0) {
            // Subtypes not listed map to "2G" here but to the unknown code 4 in mapNetworkTypeCode,
            // so name and code can disagree.
            switch (netSubType) {
                case 13:
                    return "4G";
                case 14:
                case 15:
                case 12:
                    return "3G";
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                    return "3G";
                case 20:
                    return "5G";
                default:
                    return "2G";
            }
        } else {
            return "2G";
        }
    }

    /**
     * Codes follow the labels: 1 for Wi-Fi, 3 for subtype 13 ("4G"), 2 for the "3G" subtypes and 5
     * for subtype 20 ("5G"). Every other case gives 4.
     */
    private static int mapNetworkTypeCode(int networkType, int netSubType) {
        if (networkType == 1) {
            return 1;
        } else if (networkType == 0) {
            switch (netSubType) {
                case 13:
                    return 3;
                case 12:
                case 14:
                case 15:
                    return 2;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                    return 2;
                case 20:
                    return 5;
                default:
                    return 4;
            }
        } else {
            return 4;
        }
    }
}
