// Stand-in for the track SDK's per-app remote config (what TrackApi.E() returns; an outside SDK no
// registry serves). The SDK's remote config engine is not rebuilt: no config control is registered,
// so j() (the product id and version of each control) is empty and t() has no control to tell.
package com.oplus.nearx.track.internal.remoteconfig;

import android.util.Log;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class AppRemoteConfig {
    private final long appId;

    public AppRemoteConfig(long appId) {
        this.appId = appId;
    }

    /** The (product id, version) of each config control: none registered. */
    public List<Pair<String, Integer>> j() {
        return Collections.emptyList();
    }

    /** Tells the control of productId that version is out: none registered, so it is only logged. */
    public void t(String productId, int version) {
        Log.d("AppRemoteConfig", "app " + appId + ": no config control for " + productId + " (version " + version + ")");
    }
}
