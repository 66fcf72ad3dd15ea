package playerevent;

import pluginapi.PluginApi;

/**
 * The back action of the film player page sent to the plugins.
 */
public interface PlayerPageListener extends PluginApi {
    void onBackClick();
}
