// Stands in for com.bytedance.pangrowth.reward.ad.OpenPluginListener of the Pangrowth reward SDK (not in
// the first commit, served by no registry): the one listener registered with the ad manager, passing
// plugin events on to the IPluginListener set on it.
package com.bytedance.pangrowth.reward.ad;

public final class OpenPluginListener {
    public static final OpenPluginListener INSTANCE = new OpenPluginListener();

    private IPluginListener pluginListener;

    private OpenPluginListener() {
    }

    public void setPluginListener(IPluginListener listener) {
        this.pluginListener = listener;
    }
}
