package playerlistener;

import pluginapi.PluginApi;

/**
 * Buffering start and end of the film player sent to the plugins; a plugin returns true when it
 * consumed the change.
 */
public interface PlayerBufferingListener extends PluginApi {
    default boolean onBufferingChange(boolean isBuffering) {
        return false;
    }
}
