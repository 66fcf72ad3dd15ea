package com.teltenix.net;

import com.renvivel.mgutil.NetworkUtils2;
import com.teltenix.ads.api.AdGlobalContext;

/**
 * The device's current network class ("wifi", "4g", ... or "unknown") for ad requests and pages.
 */
public final class NetworkState {

    private NetworkState() {
    }

    public static String getNetwork() {
        return AdGlobalContext.getAppContext() == null ? "unknown" : NetworkUtils2.getNetworkClass(AdGlobalContext.getAppContext());
    }
}
