package com.cyvenor.thirdsdk.playcore.network;

/**
 * Told when the device's network connection changes, so that the player can resume or stop.
 */
public interface NetStatusListener {
    /**
     * @param isConnected     whether a network is connected now
     * @param forceWhenPaused whether to act even while playback is paused
     */
    void onNetStatusChanged(boolean isConnected, boolean forceWhenPaused);
}
