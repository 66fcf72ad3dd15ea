package com.heytap.longvideo.framework.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.AppContextHolder;

/**
 * Network state of the film pages: whether a network is up and of which kind, traffic counters for
 * the loading speed shown while buffering, the system network settings for the retry buttons, and
 * listeners told when the network comes or goes.
 */
public final class NetworkUtils {

    private static final String TAG = "NetworkUtils";

    /** Kind of the active network. */
    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_ETHERNET,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /**
     * Told on the main thread when a network becomes usable (with the type before and now) or when
     * the last one is lost.
     */
    public interface NetworkStateListener {
        default void onConnected(NetworkType lastNetworkType, NetworkType networkType) {
        }

        default void onDisconnected() {
        }
    }

    /** The same listener under the name some pages use. */
    public interface NetworkStatusListener extends NetworkStateListener {
    }

    /** The same listener under the name some pages use. */
    public interface NetworkListener extends NetworkStateListener {
    }

    private static final List<NetworkStateListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile NetworkType sLastType;
    private static BroadcastReceiver sReceiver;

    private NetworkUtils() {
    }

    private static Context context() {
        return AppContextHolder.getInstance().getAppContext();
    }

    private static ConnectivityManager connectivity() {
        Context context = context();
        return context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static NetworkInfo activeInfo() {
        ConnectivityManager cm = connectivity();
        if (cm == null) {
            return null;
        }
        try {
            return cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Whether there is a connected network. */
    public static boolean isConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    /** Whether there is a network that can carry data. */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeInfo();
        return info != null && info.isAvailable() && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isConnected();
    }

    /** Short name used by the detail pages: the network is usable. */
    public static boolean j() {
        return isNetworkAvailable();
    }

    /** Short name used by the download dialogs: the active network is a mobile (metered) one. */
    public static boolean k() {
        return isMobileConnected();
    }

    /** Short name used by the download view model: the active network is Wi-Fi. */
    public static boolean l() {
        return isWifiConnected();
    }

    public static boolean isWifiConnected() {
        return getNetworkType() == NetworkType.NETWORK_WIFI;
    }

    public static boolean isWifi() {
        return isWifiConnected();
    }

    public static boolean isMobileConnected() {
        return getNetworkType() == NetworkType.NETWORK_MOBILE;
    }

    public static boolean isMobileNetwork() {
        return isMobileConnected();
    }

    /** The kind of the active network, NETWORK_NO when there is none. */
    public static NetworkType getNetworkType() {
        ConnectivityManager cm = connectivity();
        if (cm == null) {
            return NetworkType.NETWORK_NO;
        }
        NetworkInfo info = activeInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        NetworkCapabilities caps = null;
        try {
            Network network = cm.getActiveNetwork();
            caps = network == null ? null : cm.getNetworkCapabilities(network);
        } catch (SecurityException ignored) {
            // fall back to the legacy type below
        }
        if (caps != null) {
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return NetworkType.NETWORK_WIFI;
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return NetworkType.NETWORK_MOBILE;
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return NetworkType.NETWORK_ETHERNET;
            }
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /** Bytes received by the device since boot, in KB. */
    public static long getTotalRxKb() {
        long rx = TrafficStats.getTotalRxBytes();
        return rx == TrafficStats.UNSUPPORTED ? 0 : rx / 1024;
    }

    /** Bytes received and sent by the device since boot. */
    public static long getTrafficBytes() {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        return (rx == TrafficStats.UNSUPPORTED ? 0 : rx) + (tx == TrafficStats.UNSUPPORTED ? 0 : tx);
    }

    /** Bytes received by the device since boot (the loading-speed sample). */
    public static long getTotalTraffic() {
        long rx = TrafficStats.getTotalRxBytes();
        return rx == TrafficStats.UNSUPPORTED ? 0 : rx;
    }

    /** The device's first non-loopback IPv4 address, or "" when there is none. */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            if (nis == null) {
                return "";
            }
            for (NetworkInterface ni : Collections.list(nis)) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /** Short name used by the play-history requests: the client IP. */
    public static String a() {
        return getLocalIpAddress();
    }

    private static void openSettings(String action) {
        Context context = context();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(fallback);
            } catch (Exception ignored) {
                // no settings app
            }
        }
    }

    /** Opens the system network settings (the "set network" button of the no-network pages). */
    public static void openNetworkSettings() {
        openSettings(Settings.ACTION_WIRELESS_SETTINGS);
    }

    public static void openNetworkSetting() {
        openNetworkSettings();
    }

    public static void openWirelessSettings() {
        openSettings(Settings.ACTION_WIRELESS_SETTINGS);
    }

    public static void openNfcSettings() {
        openSettings(Settings.ACTION_NFC_SETTINGS);
    }

    /**
     * The retry button of a no-network page: with no network it opens the network settings; with
     * one, the page's own listener reloads.
     */
    public static void handleRetry() {
        if (!isNetworkAvailable()) {
            openNetworkSettings();
        }
    }

    public static void handleRetryClick() {
        handleRetry();
    }

    public static void handleNetworkRetry() {
        handleRetry();
    }

    public static void retry() {
        handleRetry();
    }

    public static void retryNetwork() {
        handleRetry();
    }

    public static void retryConnection() {
        handleRetry();
    }

    public static void checkNetwork() {
        handleRetry();
    }

    /** Adds a listener; the first one starts watching connectivity changes. */
    public static void registerNetworkStatusChangedListener(NetworkStateListener listener) {
        if (listener == null || LISTENERS.contains(listener)) {
            return;
        }
        LISTENERS.add(listener);
        startWatching();
    }

    /** Removes a listener; the last one stops the watching. */
    public static void unregisterNetworkStatusChangedListener(NetworkStateListener listener) {
        LISTENERS.remove(listener);
        if (LISTENERS.isEmpty()) {
            stopWatching();
        }
    }

    private static synchronized void startWatching() {
        if (sReceiver != null) {
            return;
        }
        Context context = context();
        if (context == null) {
            return;
        }
        sLastType = getNetworkType();
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                dispatch();
            }
        };
        try {
            context.registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            sReceiver = null;
        }
    }

    private static synchronized void stopWatching() {
        if (sReceiver == null) {
            return;
        }
        Context context = context();
        try {
            if (context != null) {
                context.unregisterReceiver(sReceiver);
            }
        } catch (Exception ignored) {
            // already gone
        }
        sReceiver = null;
    }

    private static void dispatch() {
        final NetworkType now = getNetworkType();
        final NetworkType last = sLastType == null ? NetworkType.NETWORK_NO : sLastType;
        if (now == last) {
            return;
        }
        sLastType = now;
        MAIN.post(() -> {
            for (NetworkStateListener l : LISTENERS) {
                if (now == NetworkType.NETWORK_NO) {
                    l.onDisconnected();
                } else {
                    l.onConnected(last, now);
                }
            }
        });
    }
}
