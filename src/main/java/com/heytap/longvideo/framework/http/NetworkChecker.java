package com.heytap.longvideo.framework.http;

import com.heytap.longvideo.framework.utils.NetworkUtils;

/**
 * Network checks made before a request is sent; the answers come from {@link NetworkUtils}.
 */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable();
    }

    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }

    public static boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected();
    }
}
