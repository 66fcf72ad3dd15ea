package playerevent;

import pluginapi.PluginApi;

/**
 * A tap on the film player's controls sent to the plugins.
 */
public interface ControlActionListener extends PluginApi {
    void onControlsTapped();
}
