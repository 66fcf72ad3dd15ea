/*
 * Page-level contract for the player plugin host: register plugin classes, look plugins up by API
 * type, and hand over the context and listener. It also observes the lifecycle.
 */
package com.heytap.longvideo.framework.player.plugins.core;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin;

import plugin.Player2;
import plugin.PluginContext;
import pluginhost.PluginManager;

import pluginapi.PluginApi;

public interface IFilmPlayerPluginService extends DefaultLifecycleObserver {

    PluginManager getPluginService();
    void registerPlugin(Class<? extends IPlayerPlugin> plugin);
    <T extends PluginApi> T getPlugin(Class<T> plugin);
    void setPluginContext(PluginContext context);
    void setPluginListener(Player2 listener);
}
