/*
 * Serializable holder for six push-switch prompt settings: an enable flag, a main text and four
 * display values, all set together by the constructor and readable or replaceable one by one
 * through the getters and setters. No no-argument constructor is declared, so each instance must
 * be built with all six values.
 */
package com.heytap.config.business.bean;

import java.io.Serializable;

public class PushSwitchConfigBean implements Serializable {
    /**
     * Stored as an int, not a boolean; which values count as enabled is not defined in this class.
     */
    private int enablePushSwitch;

    private String mainText;

    private int displayScene;

    private int displayPolicy;

    private int displayDelay;

    private int displayDuration;

    /**
     * Four of the five int arguments sit side by side, so passing scene, policy, delay and
     * duration in the wrong order still compiles; keep the call order matched to this parameter
     * list.
     */
    public PushSwitchConfigBean(int enablePushSwitch, String mainText, int displayScene, int displayPolicy, int displayDelay, int displayDuration) {
        this.enablePushSwitch = enablePushSwitch;
        this.mainText = mainText;
        this.displayScene = displayScene;
        this.displayPolicy = displayPolicy;
        this.displayDelay = displayDelay;
        this.displayDuration = displayDuration;
    }

    public int getDisplayDelay() {
        return displayDelay;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public int getDisplayPolicy() {
        return displayPolicy;
    }

    public int getDisplayScene() {
        return displayScene;
    }

    public int getEnablePushSwitch() {
        return enablePushSwitch;
    }

    public String getMainText() {
        return mainText;
    }

    public void setDisplayDelay(int displayDelay) {
        this.displayDelay = displayDelay;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setDisplayPolicy(int displayPolicy) {
        this.displayPolicy = displayPolicy;
    }

    public void setDisplayScene(int displayScene) {
        this.displayScene = displayScene;
    }

    public void setEnablePushSwitch(int enablePushSwitch) {
        this.enablePushSwitch = enablePushSwitch;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }
}
