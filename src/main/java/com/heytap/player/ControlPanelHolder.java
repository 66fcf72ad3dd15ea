/*
 * Keeps one static MediaPlayer2 that any caller can read or replace; it stays null until
 * setControlPanel runs.
 */
package com.heytap.player;

import player.api.MediaPlayer2;

/**
 * 播放器总控制
 */
public class ControlPanelHolder {


    private static MediaPlayer2 controlPanel;

    public static MediaPlayer2 getControlPanel() {
        return controlPanel;
    }

    public static void setControlPanel(MediaPlayer2 controlPanel) {
        ControlPanelHolder.controlPanel = controlPanel;
    }

}
