/*
 * Integer codes for a channel being connected, disconnected, or disconnected after an NFC trigger.
 */
package com.oplus.ocs.cast.sdk.config;

public class ChannelState {
    public static final int CONNECTED = 0;
    public static final int DISCONNECT = 1;
    public static final int NFC_TRIGGER_DISCONNECT = 2;
}
