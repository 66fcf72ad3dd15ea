package com.heytap.longvideo.framework.player.plugins;

import pluginhost.PluginManager;

/**
 * A plugin of the film player. The plugin manager attaches each registered plugin once, handing
 * itself over so the plugin can reach the other plugins and the APIs they expose.
 */
public interface IPlayerPlugin {

    void onAttach(PluginManager pluginService);
}
