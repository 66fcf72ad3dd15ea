/*
 * Holds one shared boolean behind a lazily created singleton. enabled starts false, and because it
 * is a public field it can also be written without the setter.
 */
package com.rallerel.imgo.data;

/**
 * 全局布尔标志的单例
 */
public class PlaybackFlag {
    private static PlaybackFlag instance;
    
    public static PlaybackFlag getInstance() {
        if (instance == null) {
            instance = new PlaybackFlag();
        }
        return instance;
    }
    
    public boolean enabled;
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
}
