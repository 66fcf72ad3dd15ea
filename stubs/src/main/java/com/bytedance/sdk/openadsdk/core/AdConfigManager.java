/*
 * Stand-in for the Pangle ad SDK's ad settings (com.bytedance.sdk.openadsdk.core), which no registry serves. Ad servers are not
 * reached and no reward video is shown: no close style is configured (0).
 */
package com.bytedance.sdk.openadsdk.core;

public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public int getPreloadCloseStyle(int codeId) {
        return 0;
    }

    public int getCloseStyle(int codeId) {
        return 0;
    }
}
