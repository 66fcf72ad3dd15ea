package playerevent;

import pluginapi.PluginApi;

/**
 * Playback changes that move the content against the clock (speed change, seek done, buffering)
 * sent to the plugins; a plugin returns true when it consumed the change.
 */
public interface PlaySpeedListener extends PluginApi {
    default boolean onPlaySpeedChange(boolean changed) {
        return false;
    }
    default boolean onSeekComplete(boolean isComplete) {
        return false;
    }
    default boolean onBufferingChange(boolean isBuffering) {
        return false;
    }
}
