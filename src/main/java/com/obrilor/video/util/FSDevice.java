package com.obrilor.video.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's addresses that the player SDK hands to its transfer layer.
 */
public class FSDevice {

    public static class Wifi {
        /** The Wi-Fi interface's IPv4 address in dotted form; "" when there is none. */
        public static String getIPAddress(Context context) {
            try {
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wm == null ? null : wm.getConnectionInfo();
                if (info == null || info.getIpAddress() == 0) {
                    return "";
                }
                int ip = info.getIpAddress();
                return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
            } catch (Exception e) {
                return "";
            }
        }
    }

    public static class Network {
        /** The first IPv4 address of an interface that is up and not loopback; "" when none. */
        public static String getIPAddress() {
            try {
                for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (!ni.isUp() || ni.isLoopback()) {
                        continue;
                    }
                    for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                        if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                            return address.getHostAddress();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return "";
        }
    }
}
