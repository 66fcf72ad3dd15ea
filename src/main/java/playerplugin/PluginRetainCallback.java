package playerplugin;

import pluginapi.PluginApi;

/**
 * The retain (keep-watching) flow of the film player: the page clears the plugins' retain state
 * for each new detail and asks them to play the next video.
 */
public interface PluginRetainCallback extends PluginApi {
    void resetRetainState();

    void onPlayNextRequested();
}
