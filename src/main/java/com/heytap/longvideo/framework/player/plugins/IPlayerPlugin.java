package com.heytap.longvideo.framework.player.plugins;

import pluginhost.PluginManager;

/**
 * A plugin of the film player. The plugin manager attaches each registered plugin once, handing
 * itself over so the plugin can reach the other plugins and the APIs they expose.
 */
public interface IPlayerPlugin {

    void onAttach(PluginManager pluginService);

    /**
     * The key the plugin manager registers the plugin under; its simple class name unless it
     * reports another.
     */
    default String getPluginName() {
        return getClass().getSimpleName();
    }

    /**
     * The plugin's id for logs; its plugin name unless it reports another.
     */
    default String getPluginId() {
        return getPluginName();
    }
}
