package com.cyvenor.thirdsdk.playcore.network;

/**
 * Told by NetworkMonitor when the network status has been checked again after a connectivity
 * change (the player view's setOnNetStatusChangedListener).
 */
public interface NetStatusListener {

    void onNetStatusChanged(boolean isConnected, boolean forceWhenPaused);
}
