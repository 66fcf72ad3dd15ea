package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads the network type code that NetworkUtils2 names: 0 none, 1 connected but of another kind,
 * 2 2g, 3 3g, 4 wifi, 5 4g, 6 5g. A read is kept for the given time, and listeners hear of a
 * changed code.
 */
public class IntentUtils {

    private static final CopyOnWriteArrayList<DeviceConnectListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile int cachedType = -1;
    private static volatile long cachedAt;

    public static void dispatch(DeviceConnectListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public static int getNetworkType(Context ctx, long maxAgeMs) {
        long now = SystemClock.elapsedRealtime();
        if (cachedType >= 0 && now - cachedAt < maxAgeMs) {
            return cachedType;
        }
        int type = readNetworkType(ctx);
        int old = cachedType;
        cachedType = type;
        cachedAt = now;
        if (old >= 0 && old != type) {
            for (DeviceConnectListener listener : listeners) {
                listener.onNetworkChanged(type);
            }
        }
        return type;
    }

    private static int readNetworkType(Context ctx) {
        NetworkInfo info;
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable e) {
            return 0;
        }
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 1;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 5;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 6;
            default:
                return 1;
        }
    }
}
