package com.cyvenor.data.aphone.core.state;

/** Whether the offline heartbeat reports are being sent right now. */
public class NetworkFlags {
    public static boolean offlineHbRunning;

    private NetworkFlags() {
    }
}
