package playerlistener;

import app.media3.PlayerError;

import pluginapi.PluginApi;

/**
 * Play errors sent to the plugins; the first plugin that handles an error stops the dispatch.
 */
public interface PluginErrorListener extends PluginApi {

    default void onReset() {
    }

    default boolean onShowError(PlayerError error) {
        return false;
    }
    default boolean onNetworkCheck(boolean needCheck) {
        return false;
    }
    default boolean onAdShowError(PlayerError error) {
        return false;
    }
}
