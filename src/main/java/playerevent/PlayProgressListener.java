package playerevent;

import pluginapi.PluginApi;

/**
 * Duration, playing state and progress ticks of the film player sent to the plugins; a plugin
 * returns true when it consumed the change, and overrides only what it follows.
 */
public interface PlayProgressListener extends PluginApi {
    default boolean onDurationChanged(Long duration) {
        return false;
    }
    default boolean onPlayingChanged(Boolean playing) {
        return false;
    }
    default boolean onProgressTick(Long bufferPercent) {
        return false;
    }
}
