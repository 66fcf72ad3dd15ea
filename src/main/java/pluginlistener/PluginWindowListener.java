package pluginlistener;

import pluginapi.PluginApi;

/**
 * Plugin API through which a plugin that follows the player window (full screen, window type)
 * is exposed by the plugin manager; it adds no member to PluginApi.
 */
public interface PluginWindowListener extends PluginApi {
}
