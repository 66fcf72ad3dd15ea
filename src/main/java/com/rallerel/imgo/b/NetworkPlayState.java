/*
 * Process-wide holder for a playback flag. A double-checked singleton starts landscapeOnly from
 * the shared PlayerOptions, and setAutoPlay or updateWifiState later overwrite it, whichever runs
 * last. The options are stored at most once: the first setOptions call wins, and getOptions
 * installs a default build if none was given.
 */
package com.rallerel.imgo.b;

import com.rallerel.imgo.net.NetworkMonitor;

public class NetworkPlayState {
    private static volatile NetworkPlayState instance;
    private static PlayerOptions options;
    /**
     * This initializer calls getOptions, so creating the singleton before setOptions fixes the
     * default options, with forceLandscape false.
     */
    private boolean landscapeOnly = getOptions().forceLandscape;

    public static void setOptions(PlayerOptions options) {
        // Once a value is stored, later calls with other options are ignored.
        if (NetworkPlayState.options == null) {
            synchronized (PlayerOptions.class) {
                if (NetworkPlayState.options == null) {
                    NetworkPlayState.options = options == null
                            ? PlayerOptions.newBuilder().build()
                            : options;
                }
            }
        }
    }

    //双重校验锁
    public static NetworkPlayState getInstance() {
        if (null == instance) {
            synchronized (NetworkPlayState.class) {
                if (null == instance) {
                    instance = new NetworkPlayState();
                }
            }
        }
        return instance;
    }

    public static PlayerOptions getOptions() {
        // Passing null installs PlayerOptions.newBuilder().build(), but only when nothing is
        // stored yet.
        setOptions(null);
        return options;
    }

    private NetworkPlayState() {}

    public boolean isLandscapeOnly() {
        return landscapeOnly;
    }

    /** Set from the SSP space's config (autoPlay == 1) when a feed starts. */
    public void setAutoPlay(boolean autoPlay) {
        landscapeOnly = autoPlay;
    }

    //设置播放条件
    public void updateWifiState(boolean isWifiConnected) {
        boolean isWifi = "Wifi".equalsIgnoreCase(NetworkMonitor.getCurrentNetworkName());
        // True if the caller reports Wi-Fi or NetworkMonitor's current network name equals "Wifi"
        // ignoring case; for example false plus "WIFI" gives true.
        landscapeOnly = isWifiConnected || isWifi;
    }
}
