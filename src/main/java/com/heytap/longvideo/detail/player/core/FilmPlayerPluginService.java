/*
 * Provides the player's plugin host. It owns one FilmPluginManager and forwards plugin
 * registration, the plugin context and the player binding to it. It also hands out hook objects
 * for plugin API interfaces: getPlugin looks up the hook class for the requested interface in a
 * fixed static table, builds that hook by reflection with the manager as its only constructor
 * argument, and caches it per hook class. setPluginContext must run before the first getPlugin,
 * since it creates the cache. Calling it again drops every cached hook, so later lookups build
 * fresh hooks bound to the same manager.
 */
package com.heytap.longvideo.detail.player.core;

import pluginapi.CollapseListener;
import pluginapi.PermissionResultHandler;
import pluginapi.PlayerEventCallback;
import pluginapi.PlayerPluginFeatures;
import pluginapi.PluginFlagListener;
import pluginapi.PluginFlagQuery;
import pluginapi.PluginKeyListener;
import pluginapi.PluginLifecycleCallback;
import pluginapi.PluginOptionListener;
import pluginapi.PluginStateListener;

import app.player.plugin.ApplyStateHookDispatcher;
import app.player.plugin.PluginBooleanAggregator;
import app.player.plugin.PluginBroadcastDelegate;
import app.player.plugin.PluginErrorDelegate;
import app.player.plugin.PluginEventDispatcher;
import app.player.plugin.PluginFlagAggregator;
import app.player.plugin.PluginFlagDispatcher;
import app.player.plugin.PluginKeyEventDelegate;
import app.player.plugin.PluginOptionDelegate;
import app.player.plugin.PluginQueryDispatcher;
import app.player.plugin.PluginSettingClickDispatcher;
import playerplugin.PluginStateDispatcher;
import app.player.plugin.PlayVideoDispatcher;
import app.player.plugin.PluginVideoDetailDelegate;
import playerevent.PlayVideoListener;
import playerplugin.PlayerPluginFeaturesDispatcher;
import playerplugin.PermissionResultDelegate;
import playerplugin.ControlActionDispatcher;
import playerplugin.PlayProgressDispatcher;
import playerplugin.PlayerFeatureCallback;
import playerplugin.PlayerFeatureDispatcher;
import playerplugin.PluginRetainCallback;
import playerplugin.PluginRetainDispatcher;
import playerevent.ControlActionListener;
import playerevent.PlayProgressListener;
import app.player.plugin.StateHookDispatcher;

import hook.ApplyStateListener;
import playerlistener.CollapsingToolbarListener;
import hook.ControlsListener;
import playerlistener.PlayerStateListener;
import pluginapi.PluginApi;
import playerlistener.PluginErrorListener;
import hook.PlayerActionListener;

import plugin.Player2;
import plugin.PluginContext;
import pluginhost.PluginManager;

import app.log4.YoliLog;

import app.player6.FilmPluginManager;

import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin;
import com.heytap.longvideo.framework.player.plugins.core.IFilmPlayerPluginService;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class FilmPlayerPluginService implements IFilmPlayerPluginService {

    private static final String TAG = "FilmPlayerPluginService";
    /**
     * The single manager shared by this service and by every hook built in getPlugin, so hooks
     * work against the plugins registered here.
     */
    private final FilmPluginManager pluginManager = new FilmPluginManager();
    /**
     * Cache from hook class to its one instance; it stays null until setPluginContext runs.
     */
    private HashMap<Class<? extends PluginApi>, PluginApi> hookInstances;
    /**
     * Maps each plugin API interface to the hook class instantiated for it. It is filled once in
     * the static block and read only by getPlugin.
     */
    private static final HashMap<Class<? extends PluginApi>, Class<? extends PluginApi>> HOOK_CLASS_MAP = new HashMap<>();

    @Override
    public <T extends PluginApi> T getPlugin(Class<T> apiClass) {
        // An interface absent from the table fails at once with a RuntimeException rather than
        // returning null.
        Class<? extends PluginApi> hookClass = HOOK_CLASS_MAP.get(apiClass);
        if (hookClass == null) {
            throw new RuntimeException("No hooks Applying");
        } else {
            PluginApi pluginApi = hookInstances.get(hookClass);
            if (pluginApi == null) {
                try {
                    // The hook class must declare a constructor taking exactly a PluginManager;
                    // setAccessible lets that constructor be non-public. Any reflective failure,
                    // including a missing constructor, is logged and turned into a
                    // RuntimeException that names the requested interface.
                    Constructor<? extends PluginApi> declaredConstructor = hookClass.getDeclaredConstructor(PluginManager.class);
                    declaredConstructor.setAccessible(true);
                    pluginApi = declaredConstructor.newInstance(pluginManager);
                    hookInstances.put(hookClass, pluginApi);
                } catch (Exception e) {
                    YoliLog.info(TAG, "newInstance exception!", e);
                    throw new RuntimeException("No hooks Applying: " + apiClass.getName());
                }
            }
            // The cast is unchecked: a caller asking for an interface receives whatever instance
            // the table's hook class produced for it.
            return (T) pluginApi;
        }
    }
    static {
        HOOK_CLASS_MAP.put(PlayerStateListener.class, StateHookDispatcher.class);
        HOOK_CLASS_MAP.put(ApplyStateListener.class, ApplyStateHookDispatcher.class);
        HOOK_CLASS_MAP.put(CollapsingToolbarListener.class, PluginVideoDetailDelegate.class);
        HOOK_CLASS_MAP.put(PluginErrorListener.class, PluginErrorDelegate.class);
        HOOK_CLASS_MAP.put(PlayerEventCallback.class, PluginQueryDispatcher.class);
        HOOK_CLASS_MAP.put(PluginLifecycleCallback.class, PluginBroadcastDelegate.class);
        HOOK_CLASS_MAP.put(PlayerPluginFeatures.class, PlayerPluginFeaturesDispatcher.class);
        HOOK_CLASS_MAP.put(ControlsListener.class, PluginSettingClickDispatcher.class);
        HOOK_CLASS_MAP.put(PluginFlagListener.class, PluginFlagDispatcher.class);
        HOOK_CLASS_MAP.put(PluginKeyListener.class, PluginKeyEventDelegate.class);
        HOOK_CLASS_MAP.put(PluginOptionListener.class, PluginOptionDelegate.class);
        HOOK_CLASS_MAP.put(PermissionResultHandler.class, PermissionResultDelegate.class);
        HOOK_CLASS_MAP.put(PlayerActionListener.class, PluginEventDispatcher.class);
        HOOK_CLASS_MAP.put(PluginFlagQuery.class, PluginBooleanAggregator.class);
        HOOK_CLASS_MAP.put(CollapseListener.class, PluginFlagAggregator.class);
        HOOK_CLASS_MAP.put(PluginStateListener.class, PluginStateDispatcher.class);
        HOOK_CLASS_MAP.put(PlayVideoListener.class, PlayVideoDispatcher.class);
        HOOK_CLASS_MAP.put(ControlActionListener.class, ControlActionDispatcher.class);
        HOOK_CLASS_MAP.put(PlayProgressListener.class, PlayProgressDispatcher.class);
        HOOK_CLASS_MAP.put(PlayerFeatureCallback.class, PlayerFeatureDispatcher.class);
        HOOK_CLASS_MAP.put(PluginRetainCallback.class, PluginRetainDispatcher.class);
    }

    @Override
    public void setPluginContext(PluginContext pluginContext) {
        // The manager is bound to the new context before the cache is replaced, so hooks created
        // afterwards wrap a manager already bound to that context.
        pluginManager.bindPlugins(pluginContext);
        hookInstances = new HashMap<>();
    }

    @Override
    public void registerPlugin(Class<? extends IPlayerPlugin> plugin) {
        // Only forwards the call; the service keeps no record of registered plugin classes.
        pluginManager.registerPlugin(plugin);
    }

    @Override
    public PluginManager getPluginService() {
        // Returns the same instance that is passed to every hook constructor.
        return pluginManager;
    }

    @Override
    public void setPluginListener(Player2 player) {
        // Passes the player to the shared manager; the service itself keeps no reference to it.
        pluginManager.setPlayer(player);
    }
}
