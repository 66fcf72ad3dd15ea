/*
 * Base for plugins that work on the player page's views. On attach it registers itself with the
 * PluginManager under each PluginApi interface its class implements, and keeps the manager for
 * getPlugin lookups. setContext stores the PluginContext and then calls onContextSet. The control
 * panel, player and view getters all read that context, so they throw a NullPointerException if
 * called before it is set. The lifecycle hooks are empty for subclasses to override.
 */
package com.heytap.longvideo.framework.player.plugins;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.heytap.player.strategynew.controlpanel.ControlPanel;

import player.api.MediaPlayer2;
import player.api.PlayerContainer;

import plugin.PluginContext;
import pluginhost.PluginManager;

import pluginapi.PluginApi;

/**
 * 主要功能是抽取了播放相关功能的实现。
 * 以及封装了常用的数据供给。
 */
public abstract class AbsPlayerViewPlugin implements IPlayerPlugin {

    private static final String TAG = "AbsPlayerViewPlugin";
    public PluginManager mPlayerPluginManager;
    public PluginContext mContext;

    @Override
    public void onAttach(PluginManager pluginService) {
        //这里实现接口自动暴露功能
        Class[] class1s = getClass().getInterfaces();
        // getInterfaces returns only the interfaces the concrete class declares itself, so an API
        // declared only on a superclass is not registered.
        for (Class aClass : class1s) {
            if (PluginApi.class.isAssignableFrom(aClass)) {
                pluginService.registerApi(aClass, this);
            }
        }

        // The manager is stored after registration. getPlugin needs it and fails if called before
        // onAttach has run.
        this.mPlayerPluginManager = pluginService;
    }

    /**
     * Maps a play type to a bus name: "sohu" gives "bus_sh", "letv" gives "bus_letv", "mgmobile"
     * gives "bus_mg" and "yst" gives "bus_yst". Null, empty or any other value gives "bus_fs".
     */
    public String getBusName(String playType) {
        if (TextUtils.isEmpty(playType)) {
            return "bus_fs";
        }

        String busName;
        switch (playType) {
            case "sohu":
                busName = "bus_sh";
                break;
            case "letv":
                busName = "bus_letv";
                break;
            case "mgmobile":
                busName = "bus_mg";
                break;
            case "yst":
                busName = "bus_yst";
                break;
            default:
                busName = "bus_fs";
                break;
        }

        return busName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        return this.hashCode() == obj.hashCode();
    }

    public void setContext(PluginContext pluginContext) {
        mContext = pluginContext;
        // The hook runs after the field is set, so an override can already use the getters.
        onContextSet();
    }

    public IPlayerPlugin getPlugin(String key){
        IPlayerPlugin plugin = mPlayerPluginManager.findPlugin(key);
        return plugin;
    }

    public ControlPanel getControlPanel() {
        return mContext.getControlPanel();
    }

    public MediaPlayer2 getPlayerInfo() {
        return mContext.getControlPanel().getPlayerManager();
    }

    /**
     * The page's player, as the plugins read it (player): the same one as {@link #getPlayerInfo()}.
     */
    public MediaPlayer2 getPlayer() {
        return getPlayerInfo();
    }

    public ViewGroup getPlayerView2() {
        // Same object as getPlayerView, cast to ViewGroup; the cast fails if the container is not
        // one.
        return (ViewGroup) mContext.getPlayerView();
    }

    /**
     * The page's player view, as the plugins read it (playerView).
     */
    public PlayerContainer getPlayerView() {
        return mContext.getPlayerView();
    }

    public @Nullable ViewGroup getOverlayView(){
        return mContext.getOverlayView();
    }

    /**
     * The container the plugins add their views to, as the page hands it over.
     */
    public ViewGroup getPluginContainer() {
        return mContext.getPluginContainer();
    }

    public void onContextSet() {

    }

    /**
     * Page lifecycle hooks: FilmPluginManager calls them as the player page's view lifecycle is
     * created, resumed, paused, stopped and destroyed. A plugin overrides those it follows.
     */
    public void onCreate() {
    }

    public void onResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onDestroy() {
    }

    public boolean isAdPlaying() {
        // True when the player's current id is "VideoAds". It reads through the context, so
        // setContext must have run first.
        return TextUtils.equals("VideoAds", getPlayerInfo().getPlayerId2());
    }

    public PluginContext getContext() {
        return mContext;
    }
}
