// Stands in for com.bytedance.pangrowth.reward.ad.OppoPluginListener of the Pangrowth reward SDK (not in
// the first commit, served by no registry): the one listener registered with the ad manager, passing
// plugin events on to the IPluginListener set on it.
package com.bytedance.pangrowth.reward.ad;

public final class OppoPluginListener {
    public static final OppoPluginListener INSTANCE = new OppoPluginListener();

    private IPluginListener pluginListener;

    private OppoPluginListener() {
    }

    public void setPluginListener(IPluginListener listener) {
        this.pluginListener = listener;
    }
}
