/*
 * Detects the kind of network in use and its signal strength through Android system services, and
 * pushes both into NetworkQualityMonitor's static fields for its signal rating. getNetworkType2
 * checks Wi-Fi before asking the telephony service for a cellular generation. readSignalStrength
 * calls it, then reads Wi-Fi RSSI directly or registers a one-time listener whose callbacks keep a
 * static dBm value current. The value 100 marks an unknown strength. The remaining helpers test
 * connectivity and turn type codes into display labels.
 */
package net.obmebex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /**
     * These codes are shared with NetworkQualityMonitor.getSignalQuality, which treats 0 as no
     * network, 1 as Wi-Fi and every other code as cellular.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_2G = 2;
    public static final int TYPE_3G = 3;
    public static final int TYPE_4G = 4;
    public static final int TYPE_5G = 5;
    public static final int TYPE_OTHER = 6;
    /**
     * Latest strength in dBm, or 100 when it cannot be read. Both readSignalStrength and the
     * cellular callback write it.
     */
    public static int signalStrength = 0;
    private static PhoneStateListener signalListener;

    public static int getNetworkType2(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);//系统服务，对网络连接管理
        if (cm == null) {
            NetworkQualityMonitor.setNetworkType(TYPE_NONE);
            return TYPE_NONE;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {//此参数表示当前连接活跃并上网
            NetworkQualityMonitor.setNetworkType(TYPE_NONE);
            return TYPE_NONE;
        }
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//ConnectivityManager.TYPE_WIFI是Wifi的标准类型的常数为1，Mobile为0
        // Wi-Fi that is connected or still connecting wins over any cellular network.
        if (wifiInfo != null) {
            NetworkInfo.State state = wifiInfo.getState();//判断是否连接了wifi
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                NetworkQualityMonitor.setNetworkType(TYPE_WIFI);
                return TYPE_WIFI;
            }
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);//管理电话通讯的服务组件
        // Every branch also stores its code in NetworkQualityMonitor, so each call updates the
        // monitor as a side effect.
        switch (tm.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_LTE://13
                NetworkQualityMonitor.setNetworkType(TYPE_4G);
                return TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR://20
                NetworkQualityMonitor.setNetworkType(TYPE_5G);
                return TYPE_5G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                NetworkQualityMonitor.setNetworkType(TYPE_3G);
                return TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                NetworkQualityMonitor.setNetworkType(TYPE_2G);
                return TYPE_2G;
            default:
                NetworkQualityMonitor.setNetworkType(TYPE_OTHER);
                return TYPE_OTHER;
        }
    }

    public static int readSignalStrength(Context context) {

        // Calls getNetworkType2 first, which also refreshes the monitor's network type.
        switch (getNetworkType2(context)) {
            case TYPE_NONE:
                signalStrength = 100;
                break;
            case TYPE_WIFI:
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    // Wi-Fi RSSI is already in dBm.
                    signalStrength = wifiManager.getConnectionInfo().getRssi();
                } else signalStrength = 100;
                break;
            case TYPE_2G:
            case TYPE_3G:
            case TYPE_4G:
            case TYPE_5G:
            case TYPE_OTHER:
                TelephonyManager manager = (TelephonyManager) context.getApplicationContext().getSystemService((Context.TELEPHONY_SERVICE));//电话管理器
                if (manager != null) {
                    // Cellular strength arrives later through this callback; the listener is
                    // registered only once.
                    if (signalListener == null) manager.listen(signalListener = new PhoneStateListener() {
                                       @Override
                                       public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                                           super.onSignalStrengthsChanged(signalStrength);
                                           // On Android Q and later, the first cell reading with a
                                           // real dBm value wins. Otherwise GSM ASU is converted,
                                           // so ASU 20 becomes 20 × 2 − 113 = −73 dBm.
                                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                               for (CellSignalStrength css : signalStrength.getCellSignalStrengths()) {
                                                   if (css.getDbm() != CellInfo.UNAVAILABLE) {
                                                       NetworkUtils.signalStrength = css.getDbm();
                                                       return;
                                                   }
                                               }
                                           }
                                           //将GSM信号强度(ASU)换算为dBm
                                           NetworkUtils.signalStrength = signalStrength.getGsmSignalStrength() * 2 - 113;
                                       }
                                   },
                            PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                } else NetworkUtils.signalStrength = 100;
                break;
        }
        // For cellular types this copies whatever the callback has stored so far, 0 before any
        // callback. Later callback updates reach the monitor only on the next call here.
        NetworkQualityMonitor.setSignalStrength(signalStrength);
        return signalStrength;
    }

    public static boolean isNetworkConnected(Context context) {
        // Needs both isConnected and the CONNECTED state. A missing service or no active network
        // gives false.
        ConnectivityManager connectivityManage = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivityManage) {
            NetworkInfo info = connectivityManage.getActiveNetworkInfo();//此参数表示当前连接活跃并上网
            if (null != info) {
                return info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    public static String getNetworkTypeName(int networkType) {
        // Codes outside 0..6 get the unknown-network label.
        switch (networkType) {
            case TYPE_NONE:
                return "无网络连接";
            case TYPE_WIFI:
                return "Wi-Fi";
            case TYPE_2G:
                return "运营商2G网络";
            case TYPE_3G:
                return "运营商3G网络";
            case TYPE_4G:
                return "运营商4G网络";
            case NetworkUtils.TYPE_5G:
                return "运营商5G网络";
            case NetworkUtils.TYPE_OTHER:
                return "运营商移动网络";
            default:
                return "未知网络";
        }
    }
}
