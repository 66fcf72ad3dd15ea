/*
 * Holds one process-wide boolean in a lazily created singleton; it starts false and changes only
 * through setEnabled, so readers see false until a caller enables it.
 */
package com.teltenix.ads.api.creative;

/**
 * 进程内全局可用的状态标记
 */
public class PlayFlags {
    private static PlayFlags instance;
    private boolean enabled = false;

    public static PlayFlags getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new PlayFlags();
                }
            }
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
