/*
 * Base for plugins without views: it keeps the PluginManager passed on attach and a ControlPanel
 * set from outside.
 */
package com.heytap.longvideo.framework.player.plugins;

import com.heytap.player.strategynew.controlpanel.ControlPanel;

import pluginhost.PluginManager;

/**
 * 主要功能是抽取插件中非视图工作的基类
 */
public abstract class AbsPlayerWorkPlugin implements IPlayerPlugin {

    private PluginManager pluginService;
    private ControlPanel controlPanel;

    @Override
    public void onAttach(PluginManager pluginService) {
        this.pluginService = pluginService;
    }

    /**
     * Null until setControlPanel is called, because onAttach does not set it.
     */
    public ControlPanel getControlPanel() {
        return controlPanel;
    }

    public void setControlPanel(ControlPanel controlPanel) {
        this.controlPanel = controlPanel;
    }

    public PluginManager getPluginService() {
        return pluginService;
    }
}
