package playerlistener;

import pluginapi.PluginApi;

/**
 * Player state changes sent to the plugins; a plugin returns true to consume the state, which
 * stops the dispatch to the plugins after it.
 */
public interface PlayerStateListener extends PluginApi {

    boolean onStateChange(int state);
    default boolean onPlayProgress(long positionMs) {
        return false;
    }
    default boolean onTrySeeProgress(long progressMs) {
        return false;
    }
}
