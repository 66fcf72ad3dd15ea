package pluginlistener;

import pluginapi.PluginApi;

/**
 * Plugin API through which a plugin that loads content of its own (such as the pre-roll ad) is
 * exposed by the plugin manager; it adds no member to PluginApi.
 */
public interface PluginLoadListener extends PluginApi {
}
