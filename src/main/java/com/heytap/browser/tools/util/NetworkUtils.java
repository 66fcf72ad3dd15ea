package com.heytap.browser.tools.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Network state helpers: whether a connection (or Wi-Fi) is up, the connection's generation as a
 * code and a short name, and the carrier of the SIM.
 */
public final class NetworkUtils {

    public static final int NET_TYPE_NONE = 0;
    public static final int NET_TYPE_WIFI = 1;
    public static final int NET_TYPE_2G = 2;
    public static final int NET_TYPE_3G = 3;
    public static final int NET_TYPE_4G = 4;
    public static final int NET_TYPE_5G = 5;
    public static final int NET_TYPE_MOBILE = 6;

    /** Carrier codes of {@link #getMobileType}. */
    public static final int MOBILE_TYPE_UNKNOWN = 0;
    public static final int MOBILE_TYPE_UNICOM = 2;
    public static final int MOBILE_TYPE_CMCC = 5;
    public static final int MOBILE_TYPE_TELECOM = 6;

    private NetworkUtils() {
    }

    public static NetworkInfo getActiveNetworkInfo(ConnectivityManager cm) {
        if (cm == null) {
            return null;
        }
        try {
            return cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            // Some systems throw when the permission is revoked or the service is not ready.
            return null;
        }
    }

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        return getActiveNetworkInfo((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** One of the NET_TYPE_ codes. */
    public static int getNetType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NET_TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NET_TYPE_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_NR:
                return NET_TYPE_5G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NET_TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return NET_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NET_TYPE_2G;
            default:
                return NET_TYPE_MOBILE;
        }
    }

    /** "wifi", "2g" ... "5g", "mobile" for another cellular kind, "none" without a connection. */
    public static String getNetTypeName(Context context) {
        switch (getNetType(context)) {
            case NET_TYPE_WIFI:
                return "wifi";
            case NET_TYPE_2G:
                return "2g";
            case NET_TYPE_3G:
                return "3g";
            case NET_TYPE_4G:
                return "4g";
            case NET_TYPE_5G:
                return "5g";
            case NET_TYPE_MOBILE:
                return "mobile";
            default:
                return "none";
        }
    }

    /** The SIM's carrier (MOBILE_TYPE_ codes), read from its operator code. */
    public static int getMobileType(Context context) {
        if (context == null) {
            return MOBILE_TYPE_UNKNOWN;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return MOBILE_TYPE_UNKNOWN;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return MOBILE_TYPE_CMCC;
            case "46001":
            case "46006":
            case "46009":
                return MOBILE_TYPE_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return MOBILE_TYPE_TELECOM;
            default:
                return MOBILE_TYPE_UNKNOWN;
        }
    }
}
