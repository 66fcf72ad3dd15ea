package pluginlistener;

import pluginapi.PluginApi;

/**
 * Player page events sent to the plugins (full-screen lock, portrait, VIP purchase, network
 * state); a plugin returns true when it handled the event and overrides only what it follows.
 */
public interface PluginEventListener extends PluginApi {

    default boolean isFullScreenLocked() {
        return false;
    }

    default boolean isPortraitAllowed(boolean isAllowed) {
        return false;
    }

    default boolean isVipBuyEnabled() {
        return false;
    }

    default boolean onNetworkStateChanged(boolean isNetworkAvailable) {
        return false;
    }
}
